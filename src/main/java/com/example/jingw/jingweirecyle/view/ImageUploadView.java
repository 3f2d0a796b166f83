/*
 * Builds a grid of picked images followed by one add cell, as a vertical stack of horizontal rows.
 * Every setter and every list change rebuilds all cells through showImages, so settings can be
 * applied in any order and take effect at once. Clicks on an image, its delete badge or the add
 * cell only report to the ImageClickListener. The view removes nothing by itself; delImage does
 * that when it is called.
 */
package com.example.jingw.jingweirecyle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.jingw.jingweirecyle.R;
import com.example.jingw.jingweirecyle.data.api.Recyler.model.ImageModel;
import com.example.jingw.jingweirecyle.impl.ImageClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片九宫格：已选图片（可带删除角标）后跟一个添加格，每行 oneLineShowNum 个，每格 mPicSize 见方。
 * 点击交给 ImageClickListener，图片由 ImageLoaderInterface 加载。
 */
public class ImageUploadView extends LinearLayout {
    /**
     * The view's own list. getImageList returns this same list, so changes made through it appear
     * only at the next rebuild.
     */
    private final ArrayList<ImageModel> mImageList = new ArrayList<>();
    private ImageClickListener mImageClickListener;
    private ImageLoaderInterface mImageLoaderInterface;
    private boolean isShowDel;
    private int oneLineShowNum = 3;
    private int mPicSize;

    public interface ImageLoaderInterface {
        void displayImage(Context context, String path, ImageView imageView);
    }

    public ImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The default cell size is 80dp, converted to pixels for this screen's density.
        mPicSize = dp2px(context, 80f);
        showImages();
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel rather than truncating. For example, 3dp at density 1.5
        // gives 4.5 + 0.5 = 5.0, so 5, where plain truncation would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public ImageUploadView setImageClickListener(ImageClickListener listener) {
        mImageClickListener = listener;
        return this;
    }

    public ImageUploadView setImageLoaderInterface(ImageLoaderInterface imageLoaderInterface) {
        mImageLoaderInterface = imageLoaderInterface;
        showImages();
        return this;
    }

    public ImageUploadView setShowDel(boolean showDel) {
        isShowDel = showDel;
        showImages();
        return this;
    }

    public ImageUploadView setOneLineShowNum(int num) {
        oneLineShowNum = num;
        showImages();
        return this;
    }

    public ImageUploadView setmPicSize(int picSize) {
        mPicSize = picSize;
        showImages();
        return this;
    }

    // 传入的列表调用方还会清空重用，这里存一份
    public void addImage(List<ImageModel> images) {
        // Appends rather than replaces, so repeated calls accumulate images. The elements
        // themselves are the caller's objects.
        mImageList.addAll(images);
        showImages();
    }

    public List<ImageModel> getImageList() {
        return mImageList;
    }

    public void delImage(int position) {
        // Removes by index; an index outside the list makes ArrayList throw
        // IndexOutOfBoundsException.
        mImageList.remove(position);
        showImages();
    }

    private void showImages() {
        // Every cell is dropped and rebuilt, so the positions captured by click listeners always
        // match the current list.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout row = null;
        // The loop runs one step past the last image (<=) to append the add cell. With no images,
        // only the add cell is drawn.
        for (int i = 0; i <= mImageList.size(); i++) {
            // A new row starts every oneLineShowNum cells. With 3 per row and 4 images, i=0 and
            // i=3 open rows: images 0 to 2 go on the first row, and image 3 plus the add cell on
            // the second. Because i starts at 0, row is set before it is first used.
            if (i % oneLineShowNum == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row);
            }
            View cell;
            if (i < mImageList.size()) {
                cell = inflater.inflate(R.layout.item_upload_image, row, false);
                bindImage(cell, i);
            } else {
                cell = inflater.inflate(R.layout.item_upload_add, row, false);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mImageClickListener != null) {
                            mImageClickListener.addImageClickListener();
                        }
                    }
                });
            }
            // Each cell is a fixed mPicSize square with an 8dp gap to the right and below. These
            // params replace the ones from inflation.
            LayoutParams params = new LayoutParams(mPicSize, mPicSize);
            params.setMargins(0, 0, dp2px(getContext(), 8f), dp2px(getContext(), 8f));
            row.addView(cell, params);
        }
    }

    private void bindImage(View cell, final int position) {
        ImageView imageView = (ImageView) cell.findViewById(R.id.upload_image_iv);
        // Without a loader the cell keeps whatever the layout shows. setImageLoaderInterface
        // rebuilds the grid, so images appear once a loader is set.
        if (mImageLoaderInterface != null) {
            mImageLoaderInterface.displayImage(getContext(), mImageList.get(position).getImg(), imageView);
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImageClickListener != null) {
                    // Passes the live list and this cell's index, not a copy.
                    mImageClickListener.showImageClickListener(mImageList, position);
                }
            }
        });
        View delView = cell.findViewById(R.id.upload_del_tv);
        // The delete listener is set even when the badge is hidden; a GONE view receives no
        // clicks, so it only acts when isShowDel is true.
        delView.setVisibility(isShowDel ? VISIBLE : GONE);
        delView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mImageClickListener != null) {
                    mImageClickListener.delImageClickListener(position);
                }
            }
        });
    }
}
