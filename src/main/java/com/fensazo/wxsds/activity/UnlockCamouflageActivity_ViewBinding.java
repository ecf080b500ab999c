/*
 * Connects the view fields of UnlockCamouflageActivity to the views in its layout and later
 * disconnects them. The constructor looks up every field by id under a source view and casts it to
 * the field's type. unbind then nulls the same sixteen fields and may run only once for each
 * binding object.
 */
package com.fensazo.wxsds.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.wxsds.R;

public class UnlockCamouflageActivity_ViewBinding implements Unbinder {
	/**
	 * The bound activity. It becomes null after unbind, which is how a repeated unbind is
	 * detected.
	 */
	private UnlockCamouflageActivity target;

	/**
	 * Uses the activity's window decor view as the root, so the content view has to be set before
	 * this constructor runs.
	 */
	@UiThread
	public UnlockCamouflageActivity_ViewBinding(UnlockCamouflageActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UnlockCamouflageActivity_ViewBinding(UnlockCamouflageActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType finds the view by id under source and casts it to the given
		// class. The quoted field name only labels the exception thrown when the id is absent or
		// the view has another type.
		target.headBack = Utils.findRequiredViewAsType(source, R.id.head_back, "field 'headBack'", ImageView.class);
		target.headTitles = Utils.findRequiredViewAsType(source, R.id.head_titles, "field 'headTitles'", TextView.class);
		target.headCenterTitle = Utils.findRequiredViewAsType(source, R.id.head_center_title, "field 'headCenterTitle'", TextView.class);
		target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
		target.headRightTitle = Utils.findRequiredViewAsType(source, R.id.head_right_title, "field 'headRightTitle'", TextView.class);
		target.noCamouflage = Utils.findRequiredViewAsType(source, R.id.noCamouflage, "field 'noCamouflage'", RelativeLayout.class);
		target.bengkui = Utils.findRequiredViewAsType(source, R.id.bengkui, "field 'bengkui'", RelativeLayout.class);
		target.camouflagePas = Utils.findRequiredViewAsType(source, R.id.camouflage_pas, "field 'camouflagePas'", RelativeLayout.class);
		target.camouflageFingerprint = Utils.findRequiredViewAsType(source, R.id.camouflage_fingerprint, "field 'camouflageFingerprint'", RelativeLayout.class);
		target.swicthPrivteTrunOn = Utils.findRequiredViewAsType(source, R.id.swicth_privte_trun_on, "field 'swicthPrivteTrunOn'", SwitchCompat.class);
		target.camouflageSwich = Utils.findRequiredViewAsType(source, R.id.camouflage_swich, "field 'camouflageSwich'", RelativeLayout.class);
		target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
		target.imgNoCamouflage = Utils.findRequiredViewAsType(source, R.id.img_noCamouflage, "field 'imgNoCamouflage'", ImageView.class);
		target.imgBengkui = Utils.findRequiredViewAsType(source, R.id.img_bengkui, "field 'imgBengkui'", ImageView.class);
		target.imgCamouflagePas = Utils.findRequiredViewAsType(source, R.id.img_camouflage_pas, "field 'imgCamouflagePas'", ImageView.class);
		target.imgCamouflageFingerprint = Utils.findRequiredViewAsType(source, R.id.img_camouflage_fingerprint, "field 'imgCamouflageFingerprint'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UnlockCamouflageActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headBack = null;
		target.headTitles = null;
		target.headCenterTitle = null;
		target.headRightImg = null;
		target.headRightTitle = null;
		target.noCamouflage = null;
		target.bengkui = null;
		target.camouflagePas = null;
		target.camouflageFingerprint = null;
		target.swicthPrivteTrunOn = null;
		target.camouflageSwich = null;
		target.headRelative = null;
		target.imgNoCamouflage = null;
		target.imgBengkui = null;
		target.imgCamouflagePas = null;
		target.imgCamouflageFingerprint = null;
	}
}
