/*
 * Parses the slide image list from the server reply into HomeFragment.cachedImages, appends any
 * non-empty result to the fragment's own images list, then asks HomeFragment to check for image
 * updates.
 */
package cn.com.veltavia.renrotec.home.view;

import net.tsz.afinal.http.AjaxCallBack;

// ==================== Image list callback ====================
final class ImageListCallback extends AjaxCallBack {
    private final HomeFragment fragment;
    ImageListCallback(HomeFragment fragment) { this.fragment = fragment; }
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
    }
    public void onSuccess(Object t) {
        String resultString = (String) t;
        HomeFragment.cachedImages = HomeFragment.parseImageList(resultString);
        if (HomeFragment.cachedImages != null && HomeFragment.cachedImages.size() != 0) {
            // The entries are appended, not replacing what images already holds.
            fragment.images.addAll(HomeFragment.cachedImages);
        }
        super.onSuccess(resultString);
        // checkImageUpdate runs even when the parsed list is null or empty.
        HomeFragment.checkImageUpdate(fragment);
    }
}
