/*
 * Pages through images full-screen and loads each one with Glide. The lists pass through the
 * StaticImagesCache singleton, not the intent: startPreview copies the images, the selection and
 * the titles into the cache, and onCreate copies them back out. onResult writes the edited
 * selection back, so the caller reads it from the cache. Only the limit, the start page and the
 * show-only flag travel as extras.
 */
package com.is.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.is.model.Image;
import com.is.model.StaticImagesCache;
import com.quavitia.frame.dept.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片大图预览，左右滑动翻页。
 * <p>
 * 选图页打开时（请求码 68）可以勾选 / 取消勾选，选择保存在 StaticImagesCache 中；返回时结果带 "isDone"
 * （点了完成为 true）。只看图（isOnlyShow）时不显示勾选与完成，标题为图片的标题或 "第几张/共几张"。
 */
public class ImagePreviewActivity extends AppCompatActivity {

    public static final int REQUEST_PREVIEW = 68;
    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    public static final String EXTRA_POSITION = "Position";
    public static final String EXTRA_ONLY_SHOW = "IsOnlyShow";
    public static final String OUTPUT_ISDONE = "isDone";

    private ViewPager viewPager;
    private TextView titleText;
    private CheckBox checkBox;

    private ArrayList<Image> images;
    private ArrayList<Image> selectImages;
    private List<String> imageTitles;
    private int maxSelectNum;
    private int position;
    private boolean isOnlyShow;

    /**
     * 选图页的预览：可改选择，结果回到 onActivityResult(68)。
     */
    public static void startPreview(Activity context, List<Image> images, List<Image> selectImages, int maxSelectNum, int position) {
        startPreview(false, context, images, selectImages, maxSelectNum, position, null);
    }

    public static void startPreview(boolean isOnlyShow, Activity context, List<Image> images, List<Image> selectImages,
                                    int maxSelectNum, int position) {
        startPreview(isOnlyShow, context, images, selectImages, maxSelectNum, position, null);
    }

    /**
     * @param isOnlyShow  true 时只看图
     * @param imageTitles 每张图的标题，可为 null
     */
    public static void startPreview(boolean isOnlyShow, Activity context, List<Image> images, List<Image> selectImages,
                                    int maxSelectNum, int position, List<String> imageTitles) {
        StaticImagesCache cache = StaticImagesCache.getInstance();
        // The caller's lists are copied, so changes the caller makes to them later do not reach
        // the preview.
        cache.updateImages(new ArrayList<>(images));
        cache.updateSelectImage(new ArrayList<>(selectImages));
        // Null titles become an empty list, so onPageSwitch shows the counter on every page.
        cache.setImageTitles(imageTitles == null ? new ArrayList<String>() : new ArrayList<>(imageTitles));

        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_ONLY_SHOW, isOnlyShow);
        // Only selection mode asks for a result; show-only starts the activity without a callback.
        if (isOnlyShow) {
            context.startActivity(intent);
        } else {
            context.startActivityForResult(intent, REQUEST_PREVIEW);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_activity_image_preview);

        StaticImagesCache cache = StaticImagesCache.getInstance();
        // These are working copies; the cache's selection is not written back until onResult.
        images = new ArrayList<>(cache.getImages());
        selectImages = new ArrayList<>(cache.getSelectImages());
        imageTitles = cache.getImageTitles();
        // Defaults: at most 9 images, page 0, selection mode.
        maxSelectNum = getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 9);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        isOnlyShow = getIntent().getBooleanExtra(EXTRA_ONLY_SHOW, false);

        viewPager = (ViewPager) findViewById(R.id.preview_pager);
        titleText = (TextView) findViewById(R.id.preview_title);
        checkBox = (CheckBox) findViewById(R.id.preview_check);
        View doneText = findViewById(R.id.preview_done);
        View selectBar = findViewById(R.id.preview_select_bar);

        if (isOnlyShow) {
            doneText.setVisibility(View.GONE);
            selectBar.setVisibility(View.GONE);
        }

        viewPager.setAdapter(new PreviewPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                onPageSwitch();
            }
        });
        // A start page outside the list falls back to the first page, and to 0 when the list is
        // empty.
        if (position < 0 || position >= images.size()) {
            position = 0;
        }
        viewPager.setCurrentItem(position);
        // Sets the title and check box directly, because onPageSelected is not raised when the
        // pager is already on the start page, as it is with page 0.
        onPageSwitch();

        findViewById(R.id.preview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (images.isEmpty()) {
                    return;
                }
                Image image = images.get(viewPager.getCurrentItem());
                // A click toggles whether the current image is selected. Adding past maxSelectNum
                // is refused, and the box, which the click already checked, is unchecked again.
                if (selectImages.contains(image)) {
                    selectImages.remove(image);
                } else if (selectImages.size() >= maxSelectNum) {
                    checkBox.setChecked(false);
                    Toast.makeText(ImagePreviewActivity.this, "你最多可以选择" + maxSelectNum + "张图片", Toast.LENGTH_LONG).show();
                } else {
                    selectImages.add(image);
                }
            }
        });
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 没勾选任何图片时，完成即选当前这张
                if (selectImages.isEmpty() && !images.isEmpty()) {
                    selectImages.add(images.get(viewPager.getCurrentItem()));
                }
                onResult(true);
            }
        });
    }

    private void onPageSwitch() {
        // A title is used only when the list reaches this page and the entry is non-null.
        // Otherwise page index 2 of 5 shows "3/5", and an empty list shows "0/0".
        if (position < imageTitles.size() && imageTitles.get(position) != null) {
            titleText.setText(imageTitles.get(position));
        } else {
            titleText.setText((images.isEmpty() ? 0 : position + 1) + "/" + images.size());
        }
        // Skips the lookup when there are no images, since get(position) would fail on an empty
        // list.
        if (!images.isEmpty()) {
            checkBox.setChecked(selectImages.contains(images.get(position)));
        }
    }

    private void onResult(boolean isDone) {
        // The caller reads this selection from the cache after onActivityResult.
        StaticImagesCache.getInstance().updateSelectImage(selectImages);
        Intent intent = new Intent();
        intent.putExtra(OUTPUT_ISDONE, isDone);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back still returns RESULT_OK, with isDone false, instead of
        // cancelling.
        if (isOnlyShow) {
            super.onBackPressed();
        } else {
            // 选图页按返回的结果同步勾选
            onResult(false);
        }
    }

    /**
     * Each page gets a new ImageView with no reuse; the view itself is the page key, and
     * isViewFromObject compares it by identity.
     */
    private class PreviewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(ImagePreviewActivity.this)
                    .load(new File(images.get(page).getPath()))
                    .into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int page, Object object) {
            container.removeView((View) object);
        }
    }
}
