/*
 * Renders a banner content block. It hides itself when the model is not a BannerBlockModel or has
 * no items. Otherwise it sizes itself to a height worked out once from the screen width and picks
 * a portal or event file loader from the host activity. With two or more items it fills a
 * SliderLayout carousel; with one it shows a plain ImageView. Clicks on items that carry a
 * PageInfo are forwarded to the block listener with code 103. setSliderHeight lets a caller preset
 * the height so the width-based calculation is skipped.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.io.File;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.AsyncImageFileLoader;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.model.BannerBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class BannerBlockView extends ContentBlockView {
	private static final String TAG = BannerBlockView.class.getSimpleName();

	/**
	 * -1 means "not yet computed". setModel fills it once, and every later call reuses the stored
	 * value.
	 */
	private float sliderHeight = -1; // スライダーの高さ

	public BannerBlockView(Context context) {
		super(context);
	}

	public BannerBlockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BannerBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
		inflate(getContext(), R.layout.block_banner_view, this);
		isRepeatMeasure = true;
	}

	@Override
	protected void setModel(final ContentBlockModel model) {
		if (model == null || !(model instanceof BannerBlockModel)) {
			this.setVisibility(GONE);
			return;
		}

		final BannerBlockModel bannerModel = (BannerBlockModel) model;
		final List<BannerBlockModel.BannerItem> items = bannerModel.items;
		if (items == null || items.size() == 0) {
			this.setVisibility(GONE);
			return;
		}

		// Clears any click listener on the block itself, so only the banner images react to taps.
		this.setOnClickListener(null); // 強制的にclickイベントを削除する
		// 高さはmodelから取得する （端末の幅が決まらないとわからない）
        if (sliderHeight == -1f) {
		// Computed only on the first bind. Later binds keep this height even if the model or
		// screen width changes, unless setSliderHeight resets it to -1.
		this.sliderHeight = bannerModel.getHeight(getContext().getResources().getDisplayMetrics().widthPixels);
        }

		// AbsListView.LayoutParams are used because the block is placed as a row of a list-style
		// parent.
		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) this.sliderHeight));

		FileLoader loader;
		// The context is cast to BaseActivity without a check, so this view must be inflated with
		// such an activity or the cast throws ClassCastException.
		if ( ((BaseActivity) getContext()).isPortal ) {
			loader = new PortalFileLoader();
		} else {
			loader = new EventFileLoader();
		}

		if (items.size() > 1) {
			// 2つ以上の場合 : Slider
			// ショーケース用のView
			SliderLayout showcase = (SliderLayout) this.findViewById(R.id.banner);
			// Old slides are removed first so that rebinding a recycled view does not append
			// duplicates.
			showcase.removeAllSliders();

			for (final BannerBlockModel.BannerItem item : items) {
				// Each slide is built with the application context and forwards its item's link to
				// the block listener.
				BaseSliderView sliderView = new BannerSliderView(ApplicationController.getInstance(), item.link, new BannerSliderView.TextSliderClickListener() {
					@Override
					public void onClickSlider(PageInfo pageInfo) {
						if (listener != null) { listener.onClickLink(pageInfo, 103); }
					}
				});

				// serviceからのイメージの場合は、cacheの取得、保存をする
				String url = URLBuilder.getServiceImageUrl(item.imageUrl);
				// The loader maps the service URL to a local cache file. Whether that file exists
				// decides between network and disk.
				File file = loader.targetFile(url);
				// With no cached file, an async download to that file starts, and the slide
				// meanwhile loads from the URL. If image(url) throws IllegalStateException, the
				// slide falls back to the file path.
				if (!file.exists()) {
					// cacheがない場合 キャッシュの取得
					AsyncImageFileLoader asyncImageFileLoader = new AsyncImageFileLoader(url, file);
					asyncImageFileLoader.execute();

					try {
						sliderView.image(url); // まだ取得できていないので、画像URLを指定して、LoadFinishまで表示させる
					} catch (IllegalStateException exception) {
						// ローカルから取得する
						sliderView.image(file);
					}
				} else {
					// cacheがある場合
					if (sliderView.getUrl() != null) {
						// 変更があったかもしれない場合 サーバから取得して確認する
						sliderView.image(url);
					} else {
						// 変更はないと信じる場合はそのまま表示
						sliderView.image(file);
					}
				}

				// イメージをcenterCropで、長い部分をframe高さに合わせて整える
				sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);

				// Sliderへ追加
				showcase.addSlider(sliderView);
			}

			// The transformer sets how one slide animates into the next.
			showcase.setPresetTransformer(SliderLayout.Transformer.Default); // スライドの「見た目」を指定

			// 下の • が何枚写ってるかのやつ
			showcase.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Visible);
			// The switch interval comes from an integer resource, in milliseconds.
			showcase.setDuration(getResources().getInteger(R.integer.banner_slide_time)); // 何秒につき切り替わるか(ms)
			showcase.setVisibility(View.VISIBLE);

		} else {
			// 1つだけの場合 : ImageView
			ImageView imageView = this.findViewById(R.id.banner_image);

			// Only the first item is used in the single-banner branch, because the list size is
			// exactly one here.
			final BannerBlockModel.BannerItem item = items.get(0);
			loader.loadServiceImage(item.imageUrl, imageView);

			final PageInfo pageInfo = item.link;
			if (pageInfo != null) {
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (listener != null) { listener.onClickLink(pageInfo, 103); }
					}
				});
			} else {
				// The listener is cleared when there is no link, so a recycled ImageView keeps no
				// click handler from an earlier item.
				imageView.setOnClickListener(null);
			}

			imageView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Setting this before setModel skips the width-based height calculation; setting -1 forces it
	 * to run again.
	 */
	public void setSliderHeight(float height) {
		this.sliderHeight = height;
	}

	public float getSliderHeight() {
		return this.sliderHeight;
	}
}
