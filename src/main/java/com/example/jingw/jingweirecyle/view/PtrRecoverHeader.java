/*
 * A pull-to-refresh header for PtrFrameLayout that shows a cloud, a person and a status text, and
 * animates them from the frame's UI callbacks. Prepare drifts the cloud, refresh begin adds the
 * person bobbing, and completion shrinks the person away. onUIPositionChange moves the person and
 * switches the text according to the pull distance while the header is still being pulled. Each
 * play method first resets both images so that leftovers from the previous set do not carry over.
 * Detaching cancels any set that is still running.
 */
package com.example.jingw.jingweirecyle.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.jingw.jingweirecyle.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrRecoverHeader extends FrameLayout implements PtrUIHandler {


    View mImageCloud;
    View mImagePeople;
    TextView mText;
    /**
     * Three sets built once in initAnimator. The prepare and loading sets hold the very same cloud
     * animator object.
     */
    AnimatorSet mLoadingAnimatorSet;
    AnimatorSet mPrepareAnimatorSet;
    AnimatorSet mCompleteAnimatorSet;
    public PtrRecoverHeader(Context context) {
        super(context);
        init(context);
    }

    public PtrRecoverHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PtrRecoverHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Because the root is this, the layout is attached to the header itself and the returned
        // view is this. The lookups therefore search the header's own children.
        View header = inflate(context, R.layout.custom_ptr_header,this);
        mImageCloud = header.findViewById(R.id.ptr_header_cloud);
        mImagePeople = header.findViewById(R.id.ptr_header_people);
        mText = (TextView) header.findViewById(R.id.ptr_header_text);
        initAnimator();
    }

    private void initAnimator(){
        // Person bobs between -20 and 20 px every 500 ms. It repeats forever, reversing direction
        // each time.
        ObjectAnimator peopleUpDownAnimator = ObjectAnimator.ofFloat(mImagePeople, "translationY", -20, 20);
        peopleUpDownAnimator.setDuration(500);
        peopleUpDownAnimator.setRepeatCount(ValueAnimator.INFINITE);
        peopleUpDownAnimator.setRepeatMode(ValueAnimator.REVERSE);

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("translationX", 60, -60);
        // Over each 1000 ms cycle the cloud slides from 60 px to -60 px with acceleration. Its
        // alpha follows evenly spaced keyframes: it fades in during the first third, stays opaque,
        // then drops to 0.2. RESTART then jumps it back to the right.
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 1, 1, 0.2f);
        ObjectAnimator cloudTranstionAnimator = ObjectAnimator.ofPropertyValuesHolder(mImageCloud, pvhX, pvhAlpha);
        cloudTranstionAnimator.setInterpolator(new AccelerateInterpolator());
        cloudTranstionAnimator.setDuration(1000);
        cloudTranstionAnimator.setRepeatCount(ValueAnimator.INFINITE);
        cloudTranstionAnimator.setRepeatMode(ValueAnimator.RESTART);

        mLoadingAnimatorSet = new AnimatorSet();
        mLoadingAnimatorSet.play(peopleUpDownAnimator).with(cloudTranstionAnimator);


        mPrepareAnimatorSet = new AnimatorSet();
        mPrepareAnimatorSet.play(cloudTranstionAnimator);


        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1, 0);
        // Scales the person from full size to nothing in 500 ms, once. The person stays invisible
        // until resetView runs or a COMPLETE-status position change restores the scale.
        ObjectAnimator completeAnimator = ObjectAnimator.ofPropertyValuesHolder(mImagePeople, pvhScaleX, pvhScaleY);
        completeAnimator.setDuration(500);
        mCompleteAnimatorSet = new AnimatorSet();
        mCompleteAnimatorSet.play(completeAnimator);

    }


    private void playLoadingAnimator(){
        if (mLoadingAnimatorSet == null) initAnimator();
        // Clears scale, alpha and vertical offset before starting. For example, the person left at
        // scale 0 by the complete set starts the next loading run at full size again.
        resetView();
        mLoadingAnimatorSet.start();
    }

    private void stopLoadingAnimator(){
        if (mLoadingAnimatorSet != null && mLoadingAnimatorSet.isRunning())
            mLoadingAnimatorSet.cancel();
    }

    private void playCompleteAnimator(){
        if (mCompleteAnimatorSet == null) initAnimator();
        resetView();
        mCompleteAnimatorSet.start();
    }

    private void stopCompleteAnimator(){
        if (mCompleteAnimatorSet != null && mCompleteAnimatorSet.isRunning())
            mCompleteAnimatorSet.cancel();
    }

    private void playPrepareAnimator(){
        if (mPrepareAnimatorSet == null) initAnimator();
        resetView();
        mPrepareAnimatorSet.start();
    }

    private void stopPrepareAnimator(){
        if (mPrepareAnimatorSet != null && mPrepareAnimatorSet.isRunning())
            mPrepareAnimatorSet.cancel();
    }

    private void resetView(){
        mImagePeople.setAlpha(1f);
        mImagePeople.setScaleX(1);
        mImagePeople.setScaleY(1);
        mImagePeople.setTranslationY(0);
        mImageCloud.setAlpha(1f);
        mImageCloud.setScaleX(1);
        mImageCloud.setScaleY(1);
        mImageCloud.setTranslationY(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loading and prepare sets repeat forever, so they are cancelled here to keep them
        // from animating a view that is no longer shown.
        stopLoadingAnimator();
        stopCompleteAnimator();
        stopPrepareAnimator();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        playPrepareAnimator();
        mText.setText(R.string.ptr_pull_to_refresh);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // The prepare set shares the cloud animator with the loading set, so it stops first.
        stopPrepareAnimator();
        playLoadingAnimator();
        mText.setText(R.string.ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // The loading set is stopped first so the bobbing no longer writes the person's
        // translationY. The complete set then shrinks the person from a reset, centered position.
        stopLoadingAnimator();
        playCompleteAnimator();
        mText.setText(R.string.ptr_refresh_complete);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Example with offsetToRefresh 200: at position 50 the person moves to -100 × 150 / 200 =
        // -75 px, and at 0 it moves to -100 px. From 200 up it sits at 0 and the text asks for
        // release. Both branches apply only in PREPARE status.
        int mOffsetToRefresh = frame.getOffsetToRefresh();
        int currentPos = ptrIndicator.getCurrentPosY();
        ptrIndicator.getLastPosY();
        if (currentPos < mOffsetToRefresh && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            mImagePeople.setTranslationY(-100f * Math.abs(mOffsetToRefresh - currentPos) / mOffsetToRefresh);
            mText.setText(R.string.ptr_pull_to_refresh);
        } else if (currentPos >= mOffsetToRefresh  && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            mImagePeople.setTranslationY(0);
            mText.setText(R.string.ptr_release_to_refresh);
        }
        // Once the refresh is complete, every position change puts the person back to full size
        // with no offset, the same values resetView gives it.
        if( status == PtrFrameLayout.PTR_STATUS_COMPLETE){
            mImagePeople.setAlpha(1f);
            mImagePeople.setScaleX(1);
            mImagePeople.setScaleY(1);
            mImagePeople.setTranslationY(0);
        }
    }
}
