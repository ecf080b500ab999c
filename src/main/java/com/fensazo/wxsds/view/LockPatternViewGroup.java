/*
 * Touch events build hitList and onDraw paints it. On finger up, a copy is judged by finishPattern
 * in one of three modes chosen by firstSet and secondSet, which the hosting screen must switch,
 * because the view never changes them. firstPattern lives only in this instance, so the second
 * drawing must be made on the same view. The stored cells come from every PwdBean row, in the
 * order findAll returns them.
 */
package com.fensazo.wxsds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fensazo.wxsds.bean.PwdBean;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of cells (1-9) that the finger draws over in order. While a first drawing is asked
 * for, one of at least 4 cells is accepted; while the second is asked for, it must match the
 * first; otherwise the drawing is checked against the stored PwdBean cells, and after
 * MAX_UNMATCHED wrong drawings in a row the listener hears onUnmatchedExceedBoundary.
 */
public class LockPatternViewGroup extends View {
    /**
     * The fewest cells a first drawing needs; e.g. 1-2-3 fails and 1-2-3-6 succeeds.
     */
    public static final int MIN_CELLS = 4;
    /**
     * Wrong check drawings in a row before onUnmatchedExceedBoundary; the count restarts at zero
     * after it fires.
     */
    public static final int MAX_UNMATCHED = 5;

    public interface OnLockPatternViewListener {
        void onBlockSelected(int cellId);

        void onFirstSetPattern(boolean success, List<Integer> hitList);

        void onSecondSetPattern(boolean success, List<Integer> hitList);

        void onGestureEvent(boolean matched, List<Integer> hitList);

        void onUnmatchedExceedBoundary();
    }

    /**
     * Cells of the drawing in progress, in touch order and each at most once; cleared on finger
     * down and again after finger up.
     */
    private final List<Integer> hitList = new ArrayList<>();
    /**
     * The last accepted first drawing; it starts empty, and an empty pattern never reaches
     * finishPattern, so a second drawing made before one is accepted never matches.
     */
    private List<Integer> firstPattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLockPatternViewListener listener;
    private boolean firstSet;
    private boolean secondSet;
    private int unmatched;
    /**
     * -1 means no finger is on the view, so onDraw skips the trailing line.
     */
    private float touchX = -1;
    private float touchY = -1;

    public LockPatternViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
    }

    public void setOnLockPatternViewListener(OnLockPatternViewListener listener) {
        this.listener = listener;
    }

    /**
     * When both flags are true, firstSet wins, because finishPattern tests it first.
     */
    public void isFirstSet(boolean firstSet) {
        this.firstSet = firstSet;
    }

    public void isSecondSet(boolean secondSet) {
        this.secondSet = secondSet;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is square: the side is the smaller of the two spec sizes, or the width when the
        // height is unspecified; e.g. 1080 by 1500 gives 1080.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        // Each cell is a third of the shorter side, e.g. 900 px gives 300.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int cell) {
        // The column is (cell-1)%3 and the row is (cell-1)/3; e.g. cell 6 with 300 px cells is
        // column 2, row 1, centred at 750, 450.
        return ((cell - 1) % 3 + 0.5f) * cellSize();
    }

    private float centerY(int cell) {
        return ((cell - 1) / 3 + 0.5f) * cellSize();
    }

    /** The cell (1-9) whose circle holds the point, or 0. */
    private int cellAt(float x, float y) {
        for (int cell = 1; cell <= 9; cell++) {
            float dx = x - centerX(cell);
            float dy = y - centerY(cell);
            // The hit radius is 0.35 of a cell and centres are a whole cell apart, so the circles
            // never overlap and at most one cell matches; e.g. 300 px cells hit within 105 px.
            if (dx * dx + dy * dy <= (cellSize() * 0.35f) * (cellSize() * 0.35f)) {
                return cell;
            }
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break: finger down clears the old drawing and falls through, so the
                // first touch can already hit a cell.
                hitList.clear();
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                int cell = cellAt(touchX, touchY);
                // A cell is added only once, so passing over it again adds nothing; cells crossed
                // between two touch samples without a hit are not added either.
                if (cell != 0 && !hitList.contains(cell)) {
                    hitList.add(cell);
                    if (listener != null) {
                        listener.onBlockSelected(cell);
                    }
                }
                invalidate();
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
                // Clearing the touch point before invalidate stops onDraw from drawing the
                // trailing line.
                touchX = touchY = -1;
                // A copy is passed because hitList is cleared next and firstPattern may keep the
                // list it receives.
                finishPattern(new ArrayList<>(hitList));
                hitList.clear();
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void finishPattern(List<Integer> pattern) {
        // A tap that hit no cell is ignored in every mode and does not count as wrong; with no
        // listener, nothing is judged.
        if (listener == null || pattern.isEmpty()) {
            return;
        }
        if (firstSet) {
            // A short first drawing leaves the earlier firstPattern in place.
            boolean success = pattern.size() >= MIN_CELLS;
            if (success) {
                firstPattern = pattern;
            }
            listener.onFirstSetPattern(success, pattern);
        } else if (secondSet) {
            // List equality needs the same cells in the same order, so 1-2-3-6 and 6-3-2-1 differ.
            listener.onSecondSetPattern(pattern.equals(firstPattern), pattern);
        } else {
            // The stored cells are read from the database on every check, each row's getId()
            // giving one cell; with no rows, the list is empty and no drawing matches.
            List<Integer> stored = new ArrayList<>();
            for (PwdBean bean : DataSupport.findAll(PwdBean.class)) {
                stored.add(bean.getId());
            }
            boolean matched = pattern.equals(stored);
            // E.g. four misses leave the count at 4, and a match then sets it back to 0.
            unmatched = matched ? 0 : unmatched + 1;
            listener.onGestureEvent(matched, pattern);
            // The listener hears the failed check first; the count is reset before the boundary
            // event, so the fifth miss in a row fires it and the tenth fires it again.
            if (unmatched >= MAX_UNMATCHED) {
                unmatched = 0;
                listener.onUnmatchedExceedBoundary();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn circles have a radius of 0.3 of a cell, e.g. 90 px with 300 px cells, which is
        // inside the 0.35 hit radius.
        float radius = cellSize() * 0.3f;
        for (int cell = 1; cell <= 9; cell++) {
            paint.setStyle(Paint.Style.FILL);
            // Hit cells are drawn green and the others grey; style and color are set on every pass
            // because the lines below reuse the same paint.
            paint.setColor(hitList.contains(cell) ? Color.rgb(0x1A, 0xAD, 0x19) : Color.rgb(0xCC, 0xCC, 0xCC));
            canvas.drawCircle(centerX(cell), centerY(cell), radius, paint);
        }
        paint.setColor(Color.rgb(0x1A, 0xAD, 0x19));
        // Segments join consecutive hits in order, so n hits draw n-1 lines.
        for (int i = 1; i < hitList.size(); i++) {
            canvas.drawLine(centerX(hitList.get(i - 1)), centerY(hitList.get(i - 1)), centerX(hitList.get(i)), centerY(hitList.get(i)), paint);
        }
        // The line from the last hit to the finger shows only while a finger is down and at least
        // one cell has been hit.
        if (!hitList.isEmpty() && touchX >= 0) {
            int last = hitList.get(hitList.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
    }
}
