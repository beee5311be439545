/*
 * Gives ZXing a rectangle of a camera frame's luminance bytes while keeping the caller's array
 * rather than a copy. The constructor checks that the crop fits and stores the array with its
 * offsets. getRow and getMatrix copy bytes out row by row, starting at top * dataWidth + left, and
 * renderCroppedGreyscaleBitmap turns the same crop into an opaque grey ARGB bitmap. Only the first
 * dataWidth * dataHeight bytes are read, which is the Y plane at the front of a YUV frame.
 */
package renrotec;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/***
 * 解码区域位图封装类，要解析的位图区域部分，而非图片的全部
 * <p>
 * 此类对象包含数据，并提供裁剪功能。
 * </p>
 */
public final class PlanarYUVLuminanceSource extends LuminanceSource {
    /* 图片数据 */
    private final byte[] data;
    /* 图片数据原始宽度，数据参数传进来时的宽度 */
    private final int dataWidth;
    /* 图片数据原始高度，数据参数传进来时的高度 */
    private final int dataHeight;
    /* 要解析的图片区域的起始X坐标 */
    private final int left;
    /* 要解析的图片区域的起始Y坐标 */
    private final int top;

    /**
     * @param yuvData 图像数据
     * @param dataWidth 图像实际宽度，已经旋转了
     * @param dataHeight 图像实际高度，已经旋转了
     * @param left 要解码区域的起始X坐标
     * @param top 要解码区域的起始Y坐标
     * @param width 解码区域要求宽度
     * @param height 解码区域要求高度
     */
    public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, 
            int dataHeight, int left, int top, int width, int height) {
        //目标位置宽度、高度
        super(width, height);
        
        //检查解析区域是否为图像的子集，注意图像实际大小。防御性检查同样作用于此类外创建本对象时
        if (left + width > dataWidth || top + height > dataHeight) {
            // Example: dataWidth 720 with left 100 and width 650 gives 750 > 720 and throws.
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }

        //这里可以存储为非拷贝模式，不过后面需要作有效检查即可
        this.data = yuvData;
        
        //自身可以看成是全矩形
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        
        //设置画框的始点位置
        this.left = left;
        this.top = top;
    }

    /***
     * 将裁剪区域的亮度数据渲染为灰度位图
     * @return 二维码位图的显示位图
     */
    public final Bitmap renderCroppedGreyscaleBitmap() {
        //获取要解码的宽度
        int width = getWidth();
        //获取要解码的高度
        int height = getHeight();
        //获取要解码的像素
        int[] pixels = new int[width * height];
        //源数据引用
        final byte[] dataRef = this.data;
        //数据起始位置
        int intputOffset = top * dataWidth + left;
        //临时数据引用
        int cmpByte;
        //要数据填充的区域
        int dstOffset;
        //行遍历
        for (int y = 0; y < height; y++) {
            dstOffset = y * width;
            //源数据颜色赋值给像素
            for (int x = 0; x < width; x++) {
                // Masking with 0xFF turns the signed byte into 0..255. Multiplying by 0x010101
                // copies it into R, G and B, and the OR sets full alpha, so 0x80 becomes
                // 0xFF808080.
                cmpByte = dataRef[intputOffset + x] & 0xFF;
                //亮度值复制到R、G、B三个通道，不透明
                pixels[dstOffset + x] = cmpByte * 0x00010101 | 0xFF000000;
            }
            // Skips a whole source row, because the crop is usually narrower than the frame.
            intputOffset += dataWidth;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //像素写入位图
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    public final byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        
        //全矩形（裁剪没有发生）
        if (width == dataWidth && height == dataHeight) {
            //返回原始数据，注意，意味着返回数据是可修改的
            return data;
        }

        // Example: dataWidth 720, top 10 and left 20 make the first copied byte index 10 * 720 +
        // 20 = 7220.
        byte[] matrix = new byte[width * height];
        int input = top * dataWidth + left;
        // When the crop spans the full width its rows are contiguous, so one copy is enough.
        if (width == dataWidth) {
            //宽度一致时整块拷贝
            System.arraycopy(data, input, matrix, 0, width * height);
        } else {
            //逐行拷贝裁剪区域
            for (int y = 0; y < height; y++) {
                System.arraycopy(data, input, matrix, y * width, width);
                input += dataWidth;
            }
        }
        
        return matrix;
    }

    @Override
    public final byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // The caller's buffer is reused when it is large enough; otherwise a new array is
        // returned, so callers must use the return value.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y of the crop begins at row top + y of the frame, offset by left.
        int offset = (top + y) * dataWidth + left;
        //部分裁剪时，使用Y分量值填充数组
        System.arraycopy(data, offset, row, 0, width);

        return row;
    }

    @Override
    public final boolean isCropSupported() {
        return true;
    }
}
