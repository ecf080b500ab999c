/*
 * Lists the intruder photos stored through LitePal in a two-column grid. Tapping one hands the
 * whole list, as JSON, and the tapped position to ImagesVIewActivity. Deleting removes the
 * database row by id, the file on disk and the adapter item, then rechecks the empty text. The
 * photos list is read once in initData2 and passed to the adapter.
 */
package com.fensazo.wxsds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.wxsds.R;
import com.fensazo.wxsds.adapter.AlbumAdapter;
import com.fensazo.wxsds.base.BaseActivity;
import com.fensazo.wxsds.bean.ImagePathBean;
import com.google.gson.Gson;

import org.litepal.crud.DataSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入侵相册: the intruder photos; a photo opens large, the delete icon removes its row and file.
 */
public class ShowPhotoActivity extends BaseActivity {
    private ImageView headBack;
    private TextView headCenterTitle;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private List<ImagePathBean> photos;
    private AlbumAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_photo;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        headBack = findViewById(R.id.head_back);
        headCenterTitle = findViewById(R.id.head_center_title);
        recyclerView = findViewById(R.id.photo_recycler);
        emptyText = findViewById(R.id.photo_empty);
        headCenterTitle.setText("入侵相册");
        headBack.setOnClickListener(v -> finish());
        photos = DataSupport.findAll(ImagePathBean.class);
    }

    @Override
    protected void initView() {
        adapter = new AlbumAdapter(this, photos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AlbumAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position, String path) {
                // Every photo's path goes in, not just the tapped one, so the viewer can page
                // through all of them. With three photos and the second tapped, pos is 1 and datas
                // is a three-element array of {"path": ...} objects.
                List<Map<String, String>> datas = new ArrayList<>();
                for (ImagePathBean bean : photos) {
                    Map<String, String> image = new HashMap<>();
                    image.put("path", bean.getImagePath());
                    datas.add(image);
                }
                Intent intent = new Intent(ShowPhotoActivity.this, ImagesVIewActivity.class);
                intent.putExtra("pos", position);
                intent.putExtra("datas", new Gson().toJson(datas));
                startActivity(intent);
            }

            @Override
            public void onClickDelete(View view, long imageinfoId, int position, String path) {
                // The id is passed as a string bound to the placeholder, so only that one row is
                // removed.
                DataSupport.deleteAll(ImagePathBean.class, "id = ?", String.valueOf(imageinfoId));
                // The result of the file delete is ignored, so a file that is already gone does
                // not stop the row and item removal.
                new File(path).delete();
                adapter.deleteData(position);
                showEmpty();
            }
        });
    }

    @Override
    protected void initEvent() {
        // Runs after initView, so the empty text reflects the list the grid was given.
        showEmpty();
    }

    private void showEmpty() {
        emptyText.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
