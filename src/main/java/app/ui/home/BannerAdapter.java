/*
 * Binds banner slides for the hot tab. Each data item is an image URL string, which ImageLoader
 * loads into the holder's ImageView with fit-center scaling and a bundled mipmap resource. The
 * hosting fragment's activity is the load context.
 */
package app.ui.home;

import android.widget.ImageView;

import com.quanelin.myframe.ui.fragment.home.HotFragment;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import ekrlri.cvgonf.npqiyu.R;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import image.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public final class BannerAdapter extends BannerImageAdapter {

    public final HotFragment fragment;

    public BannerAdapter(HotFragment hotFragment, ArrayList arrayList) {
        super(arrayList);
        // The fragment is kept only to reach its activity at bind time, and getActivity() returns
        // null while it is detached.
        this.fragment=hotFragment;
    }

    @Override
    public final void onBindView(Object holder, Object data, int position, int size) {
        BannerImageHolder bannerImageHolder = (BannerImageHolder) holder;
        String url = (String) data;
        // The view's scale type and the request's FitCenter transform both fit the whole image
        // inside the slide without cropping.
        bannerImageHolder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FitCenter fitCenter = new FitCenter();
        RequestOptions options = new RequestOptions();
        options = options.transform(fitCenter);
        ImageLoader.load(fragment.getActivity(), url, bannerImageHolder.imageView, R.mipmap.game_bg3, options);
    }
}
