/*
 * Provides one carousel slide. It inflates its own item layout, lets the slider base class bind
 * the image, and forwards clicks with the slide's PageInfo to a listener. A click is forwarded
 * only when both the listener and the PageInfo are present.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.page.event.PageInfo;

/**
 * 枠のないSliderView(Custom)
 */
public class BannerSliderView extends BaseSliderView {
	private static final String TAG = BannerSliderView.class.getSimpleName();

	private PageInfo pageInfo;
	private Context context;

	private TextSliderClickListener listener;

	public BannerSliderView(Context context, PageInfo pageInfo, TextSliderClickListener listener) {
		super(context);
		this.context = context;
		this.pageInfo = pageInfo;

		this.listener = listener;
	}

	@Override
	public View getView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.block_banner_item, null);
		final ImageView target = (ImageView) view.findViewById(R.id.daimajia_slider_image);
		bindEventAndShow(view, target);

		// Slides without a link have click sounds turned off, because their taps do nothing.
		if(pageInfo == null) {
			view.setSoundEffectsEnabled(false); // リンクがない場合はClick音をOFFにする
		} else {
			view.setSoundEffectsEnabled(true);
		}

			// The click listener is installed even when there is no link. Taps are therefore
			// always consumed by the slide, and the null checks inside decide whether anything
			// happens.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null && pageInfo != null) {
						listener.onClickSlider(pageInfo);
					}
				}
			});
		return view;
	}

	/**
	 * Callback used by BannerBlockView to receive the link of the tapped slide.
	 */
	public interface TextSliderClickListener {
		void onClickSlider(PageInfo pageInfo);
	}
}
