/*
 * Opens SlideViewItemActivity for a tapped slide, passing the URL fixed at construction as the
 * webUrl extra.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Intent;

import cn.com.veltavia.renrotec.activity.SlideViewItemActivity;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

// ==================== Slider click listener (link) ====================
final class SliderLinkClickListener implements BaseSliderView.OnSliderClickListener {
    private final String url;
    private final HomeFragment fragment;
    SliderLinkClickListener(HomeFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }
    public void onSliderClick(BaseSliderView slider) {
        Intent intent = new Intent(fragment.getActivity(), SlideViewItemActivity.class);
        // The slider passed in is ignored; the target comes only from the stored url, under the
        // same webUrl key SpecialFunClickListener uses for its fallback page.
        intent.putExtra("webUrl", url);
        fragment.startActivity(intent);
    }
}
