/*
 * Shows one image full screen with zoom-in and zoom-out buttons. onCreate starts a thread that
 * reads the file named by the "filePath" extra, Base64-decoding it first when "isbase64" is 1, and
 * decodes it in two passes, shrunk to about screen size. The thread then posts message 0x01 so
 * that mHandler sets the bitmap on mImageView. Each zoom step rescales the loaded bitmap by a
 * running factor and swaps the shown ImageView for a new one with the next id. Touching the image
 * or pressing a key makes the zoom buttons visible.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.file.MediaConstants;
import renrotec.Base64Codec;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class VideoDetailActivity extends Activity implements GestureDetector.OnGestureListener, View.OnTouchListener {
	private static final String TAG = "DisplayImage";
	
	private ImageButton buttonMin;
	private ImageButton buttonMax;
	private LinearLayout layoutImage;
	private FrameLayout detailRoot;
	/**
	 * Id of the ImageView that now holds the zoomed bitmap. 0 means the layout's own mImageView is
	 * still shown, and each zoom step increments the id before giving it to the new view.
	 */
	private int id = 0;
	
	/**
	 * Running scale relative to bmp. Zoom in multiplies it by 1.25 and zoom out by 0.8, so one
	 * step of each returns it to 1.
	 */
	private float scaleWidth = 1;
	private float scaleHeight = 1;
    private static final int FLING_MIN_DISTANCE = 100;//最小移动距离
    private static final int FLING_MIN_VELOCITY = 200;//最小速度

    ImageView mImageView;
    /**
     * Written by the loader thread and read by mHandler and both zoom methods, which need it
     * loaded before a button is pressed.
     */
    Bitmap bmp;
    
	final void big()
    {
    	int bmpWidth = bmp.getWidth();
    	int bmpHeight = bmp.getHeight();
    	
    	Log.i(TAG, "bmpWidth = " + bmpWidth + ", bmpHeight = " + bmpHeight);
    	
		// Four zoom-in steps give 1.25^4 ≈ 2.44.
		scaleWidth = (float) (scaleWidth * 1.25);
		scaleHeight = (float) (scaleHeight * 1.25);
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// Scales from the loaded bitmap each time rather than from the last zoomed copy, so
		// repeated steps do not compound resampling loss.
		Bitmap tmp = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, true);
		if (id == 0)
			layoutImage.removeView(mImageView);
		else
		{
			// Removes the view added by the previous step, found by the id it was given.
			layoutImage.removeView((ImageView)VideoDetailActivity.this.findViewById(id));
		}
		id++;
		ImageView imageView = new ImageView(VideoDetailActivity.this);
		imageView.setId(id);
		imageView.setImageBitmap(tmp);
		layoutImage.addView(imageView);
		setContentView(detailRoot);
		
		// Tests the size of the next step. At 2.44 the next factor is about 3.05, above three
		// times the bitmap, so zoom in is disabled. It is also disabled when the next step would
		// exceed five times the screen in either direction.
		if (scaleWidth * 1.25 * bmpWidth > bmpWidth * 3 || scaleHeight * 1.25 * bmpHeight > bmpHeight * 3 ||
		    bmpWidth * (scaleWidth * 1.25) > MediaConstants.screenWidth * 5 || scaleHeight * 1.25 * bmpHeight > MediaConstants.screenHeight * 5)
			buttonMax.setEnabled(false);
		else
			buttonMax.setEnabled(true);
    }

    final void small()
    {
    	int bmpWidth = bmp.getWidth();
    	int bmpHeight = bmp.getHeight();
    	
    	Log.i(TAG, "bmpWidth = " + bmpWidth + ", bmpHeight = " + bmpHeight);
    	
		scaleWidth = (float) (scaleWidth * 0.8);
		scaleHeight = (float) (scaleHeight * 0.8);
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap tmp = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, true);
		if (id == 0)
			layoutImage.removeView(mImageView);
		else
		{
			layoutImage.removeView((ImageView)VideoDetailActivity.this.findViewById(id));
		}
		id++;
		ImageView imageView = new ImageView(VideoDetailActivity.this);
		imageView.setId(id);
		imageView.setImageBitmap(tmp);
		layoutImage.addView(imageView);
		Log.i(TAG, "imageView.getWidth() = " + imageView.getWidth() + ", imageView.getHeight() = " + imageView.getHeight());
		setContentView(detailRoot);
		
		// Zooming out always moves away from the limit, so zoom in is enabled again. There is no
		// lower bound on the scale.
		buttonMax.setEnabled(true);
    }
    
    /** Called when the activity is first created. */
    @Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.picture_detail);
        
        mImageView = (ImageView)findViewById(R.id.myImageView);
        // Touches on the image reach onTouch, which reveals the zoom buttons.
        mImageView.setOnTouchListener(this);
        mImageView.setLongClickable(true);        
        detailRoot = (FrameLayout) findViewById(R.id.detail_root);
        layoutImage = (LinearLayout) findViewById(R.id.layoutImage);
        buttonMin = (ImageButton) findViewById(R.id.buttonMin);
        buttonMax = (ImageButton) findViewById(R.id.buttonMax);
        
		new Thread()
		{
			@Override
			public void run()
			{
				// The whole load, file reading and both decodes, runs on this thread, off the UI
				// thread.
				int isBase64 = getIntent().getIntExtra("isbase64", 0);
				String filePath = getIntent().getStringExtra("filePath");
			    BitmapFactory.Options opts = new BitmapFactory.Options();
		        // The first decode only fills outWidth and outHeight and returns no pixels.
		        opts.inJustDecodeBounds = true;
		        ByteArrayOutputStream baos = new ByteArrayOutputStream();
			    
		        if (isBase64 == 1)
		        {
			        FileInputStream in = null;
			        try
			        {
				 	    in = new FileInputStream(filePath);
			        }
			        catch (FileNotFoundException e1) { return; }
			        
			        try
				    {
					    // 1536 bytes is a multiple of 4, so each full read holds whole Base64
					    // groups and decodes on its own into 1152 bytes.
					    byte[] buffer = new byte[1024 + 512];
					    int toReadLength = in.read(buffer);
					    while (toReadLength != -1)
					    {
						    // A shorter read is copied into an array of exact size, so the decoder
						    // sees only the bytes just read and not stale ones from the previous
						    // chunk.
						    if (toReadLength < 1536) 
						    {
							    byte[] temp = new byte[toReadLength];
							    System.arraycopy(buffer, 0, temp, 0, toReadLength);
							    baos.write(Base64Codec.decode(temp));
						    }
						    else 
						    {
							    baos.write(Base64Codec.decode(buffer));
						    }
						    
						    toReadLength = in.read(buffer);
						}
				    }
				    catch (IOException e) {  }
				    finally
				    {
				    	try
					    {
						    if (in != null)
						        in.close();
				    		baos.close();
				        }
				        catch (IOException e)
				        {
				        }
				    }
				    
					bmp = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, opts);
			    	int bmpWidth = opts.outWidth;
			        int bmpHeight = opts.outHeight;
			        // Integer ratios of image size to screen size, so the screen sizes in
			        // MediaConstants must be nonzero. Example: a 3000×2000 image on a 1080×1920
			        // screen gives 2 and 1, so rate is 2 and inSampleSize is 3. An image no larger
			        // than the screen gives rate 0 and sample size 1.
			        int rateWidth = bmpWidth / MediaConstants.screenWidth;
			        int rateHeight = bmpHeight / MediaConstants.screenHeight;
			        int rate = Math.max(rateWidth, rateHeight);
			        opts.inJustDecodeBounds = false;
			        opts.inSampleSize = rate + 1;
			        
			        // The second pass decodes the pixels with that sample size.
			        bmp = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, opts);
		        }
		        else
		        {
	        	    // Same two-pass sizing as above, reading the file directly.
	        	    bmp = BitmapFactory.decodeFile(filePath, opts);
					int bmpWidth = opts.outWidth;
			        int bmpHeight = opts.outHeight;
			        int rateWidth = bmpWidth / MediaConstants.screenWidth;
			        int rateHeight = bmpHeight / MediaConstants.screenHeight;
			        int rate = Math.max(rateWidth, rateHeight);
			        opts.inJustDecodeBounds = false;
			        opts.inSampleSize = rate + 1;
					bmp = BitmapFactory.decodeFile(filePath, opts);
			    }
				
				// Views may be changed only from the UI thread, so the result goes through
				// mHandler.
				Message msg = new Message();  
	            msg.what = 0x01;
	            mHandler.sendMessage(msg);
			}
		}.start();
		
        buttonMin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				small();
			}
		});
		
        buttonMax.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				big();
			}
		});
    }
    
    /**
     * Created as a field, so it handles messages on the thread that constructs the activity.
     */
    Handler mHandler = new Handler()
    {
    	@Override
    	public void handleMessage(Message msg)
    	{
    		switch (msg.what)
    		{
    		// Only 0x01 is ever sent, and it shows the loaded bitmap.
    		case 0x01:
    			mImageView.setImageBitmap(bmp);
    		default:
    			break;
    		}
    	}
    };
    
    @Override
    public boolean onDown(MotionEvent e)
    {
    	Log.i(TAG, "onDown...");
    	return false;
    }

    @Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
    	Log.i(TAG, "onFling...");
        // A fling counts only when the horizontal travel exceeds 100 px and the horizontal speed
        // exceeds 200. It only shows a toast and returns false.
        if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY)
        {
           Toast.makeText(this, "Fling Left", Toast.LENGTH_SHORT).show();
        }
        else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY)
        {
           Toast.makeText(this, "Fling Right", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        Log.i(TAG, "onKeyDown...");
        // Any key reveals the zoom buttons, and default handling still runs afterwards, so keys
        // such as back keep working.
        buttonMin.setVisibility(View.VISIBLE);
        buttonMax.setVisibility(View.VISIBLE);
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
	public void onLongPress(MotionEvent e)
    {
    	Log.i(TAG, "onLongPress...");
    }

    @Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
    	Log.i(TAG, "onScroll...");
    	return false;
    }

    @Override
	public void onShowPress(MotionEvent e)
    {
    	Log.i(TAG, "onShowPress...");
    }

    @Override
	public boolean onSingleTapUp(MotionEvent e)
    {
    	Log.i(TAG, "onSingleTapUp...");
    	return false;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event)
    {
    	Log.i(TAG, "onTouch...");
        buttonMin.setVisibility(View.VISIBLE);
        buttonMax.setVisibility(View.VISIBLE);
        // Returning true consumes the touch.
        return true;
    }
}
