/*
 * Shows a swipeable full-screen viewer over the Picture list passed in the intent under
 * "pictures", opening at "picturesindex". One ZoomImageView per picture is built up front, and the
 * inner adapter hands these same views to the ViewPager, so pages are reused rather than
 * recreated. Each time a page is shown, drawPicture reads that file through
 * FileUtils.readEncryptedFile on a background thread, decodes it downsampled to the screen size,
 * and posts the bitmap back to the main thread. indexList records loaded positions so the progress
 * bar appears only for pages not yet drawn.
 */
package cn.com.veltavia.renrotec.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Picture;
import cn.com.veltavia.renrotec.file.FileUtils;
import cn.com.veltavia.renrotec.file.MediaConstants;
import cn.com.veltavia.renrotec.view.ZoomImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 图片预览Activity
 */
public class PictureDetailViewPagerActivity extends CommActivity implements
        View.OnTouchListener {

    private ViewPager viewPager;
    // 图片的结构封装到list中
    ArrayList<ZoomImageView> images;
    // 为了保存已经加载过的图片,而不再重复加载
    ArrayList<Integer> indexList;
    // 相册传过来的图片文件信息
    ArrayList<Picture> picturesList;
    // 图片的位置
    private int index;
    // 进度显示
    ProgressBar progressBar;
    private MyPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_detail_viewpager_activity);
        // Precondition: the intent must carry a serializable ArrayList of Picture under
        // "pictures", because images is sized from it below.
        picturesList = (ArrayList<Picture>) getIntent().getSerializableExtra(
                "pictures");
        index = getIntent().getIntExtra("picturesindex", 0);
        progressBar = (ProgressBar) findViewById(R.id.pb);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        images = new ArrayList<ZoomImageView>();
        indexList = new ArrayList<Integer>();
        // Every view is created before the adapter is set, so getCount and instantiateItem can
        // index images directly by page position.
        for (int i = 0; i < picturesList.size(); i++) {
            images.add(new ZoomImageView(this));
        }
        // 画出来index位置的图片
        drawPicture(index);
        // 将这个index位置保存到list中
        indexList.add(index);
        // The starting page is drawn directly above because setCurrentItem below runs before the
        // page-change listener is attached, so onPageSelected does not fire for it.
        adapter = new MyPagerAdapter();
        // 设置viewpager的适配器
        viewPager.setAdapter(adapter);
        // viewpager的当前Item设置为index
        viewPager.setCurrentItem(index);

        // 设置viewpager的滑动事件监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // 将要滑向的位置还没有加载过时显示进度条
                if (!indexList.contains(position)) {
                    // 如果图片没加载出来, 加载进度显示
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Decoding runs again on every selection, even for positions already in indexList,
                // which only decides whether the progress bar is shown. A finished load adds its
                // position again, so entries can repeat.
                drawPicture(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // ViewPager的适配器
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ZoomImageView itself as the page key, so an identity
            // comparison matches each page to its view.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. The ZoomImageView stays in images with its bitmap and is
            // re-added when the page comes back into range.
            container.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(images.get(position));
            return images.get(position);
        }

    }

    Bitmap bmp;

    // 画图片的方法
    final void drawPicture(final int position) {
        // The Handler is created on the calling thread, which is the main thread for both callers,
        // so handleMessage updates the view there. Because position is captured, the bitmap goes
        // to the page that asked for it even if the user has swiped on.
        final Handler drawpichandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    Bitmap bmp = (Bitmap) msg.obj;
                    images.get(position).setBitmap(bmp);
                    progressBar.setVisibility(View.GONE);
                    // 把位置添加到列表中
                    indexList.add(position);
                }
            }
        };

        // 在子线程中解码当前的图片
        new Thread() {
            public void run() {
                // 获得指定位置的图片文件路径
                String currentPath = picturesList.get(position)
                        .getCurrentPath();
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // The first pass fills only opt.outWidth and opt.outHeight, without allocating
                // pixels.
                opt.inJustDecodeBounds = true;

                // 图片解码
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                baos = FileUtils.readEncryptedFile(currentPath);
                Bitmap bmp = BitmapFactory.decodeByteArray(baos.toByteArray(), 0,
                        baos.toByteArray().length, opt);

                int bmpWidth = opt.outWidth;
                int bmpHeight = opt.outHeight;
                // The sample size is one more than the larger integer ratio of image side to
                // screen side. Example: 4000x3000 on a 1080x1920 screen gives max(3, 1) + 1 = 4, a
                // decode of about 1000x750. An image smaller than the screen gets 0 + 1 = 1, which
                // is full size.
                int maxSize = 0;

                // 则按照最长的边长处理
                maxSize = Math.max(bmpWidth / MediaConstants.screenWidth, bmpHeight / MediaConstants.screenHeight) + 1;

                // The second pass decodes pixels from the same bytes, scaled by inSampleSize. The
                // decoder rounds values that are not powers of two downward, so 3 acts as 2.
                opt.inJustDecodeBounds = false;
                opt.inSampleSize = maxSize;
                // 释放掉bmp占有的内存
                if (bmp != null)
                    bmp.recycle();
                bmp = BitmapFactory.decodeByteArray(baos.toByteArray(), 0,
                        baos.toByteArray().length, opt);

                // 加载完毕, 向主线程发消息
                Message msg = new Message();
                msg.obj = bmp;
                msg.what = 0;
                // handleMessage acts only on what 0. The bitmap is sent and set even when
                // decodeByteArray returned null.
                drawpichandler.sendMessage(msg);
            };

        }.start();

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning false leaves touch events unconsumed.
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
