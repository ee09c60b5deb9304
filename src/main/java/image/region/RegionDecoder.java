package image.region;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

//解析图片接口
public interface RegionDecoder {
    /**
     * return image's width and height
     */
    int[] readSize();

    /**
     * decode a part of a image
     */
    BitmapRegionDecoder decodeRegion() throws IOException;

    /**
     * make sure to release resource
     */
    void release();

}
