/*
 * Renders a my-page widget block into contentArea and swaps between a logged-out layout and a
 * logged-in layout. setModelContent takes the MypageEntity from either an event or a portal model,
 * inflates block_mypage and picks a layout from the current login state. refresh later compares
 * that state with the stored flag: it rebuilds the layout or only updates the ticket count. The
 * logged-in layout shows QR and AR code panels according to the entity settings and stored
 * preferences, then builds shortcut rows two per row, filtered by isEnableShortcut. Taps go
 * through ExclusiveHandler to page changes on the hosting BaseActivity and need the fragment
 * passed to setFragment.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.handler.ExclusiveHandler;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.MypageEntity;
import jp.co.calsazo.eventos.db.event.worker.BadgeWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.MypageWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.model.event.MypageBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalMypageBlockModel;
import jp.co.calsazo.eventos.page.event.EVWebPageInfo;
import jp.co.calsazo.eventos.page.event.MypagePageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.ProfilePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalMypagePageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.page.portal.PortalProfilePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.QrCodeDialogFragment;
import jp.co.calsazo.eventos.ui.event.view.WidgetBlockView;

public class WidgetMypageBlockView extends WidgetBlockView {
	/**
	 * AR images are loaded only when the stored list has exactly this many entries, one for each
	 * of the four fixed image views.
	 */
	private static final int MAX_AR_CODE_SIZE = 4;

	private static final String TAG = WidgetMypageBlockView.class.getSimpleName();
	/**
	 * Set only by setModelContent. Both layout methods read its widget settings, so they require a
	 * model of one of the two accepted types to have been applied first.
	 */
	private MypageEntity entity;
	private int contentId;
	/**
	 * Kept as a field because the AR click lambda reads it at tap time. Each logged-in layout pass
	 * replaces it.
	 */
	private List<String> imageARCodeArray;
	/**
	 * Login state used for the last layout. refresh compares it with the live state to decide
	 * whether to rebuild.
	 */
	private boolean login = false;
	/**
	 * Text view and base title of the MyTicket shortcut, kept so updateTicketTitle can re-append
	 * the ticket count without rebuilding the shortcuts.
	 */
	private TextView ticketTextView = null;
	private String ticketTitle = "";
	/**
	 * View.inflate with a non-null root attaches the layout and returns the root, so this holds
	 * contentArea itself and the later findViewById calls search within it.
	 */
	private View contentView;
	private BaseFragment fragment;

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 */
	public WidgetMypageBlockView(Context context) {
		super(context);
	}

	public WidgetMypageBlockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WidgetMypageBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The QR and AR click handlers call getFragmentManager on this fragment, and pageChange
	 * receives it, so set it before the block can be tapped.
	 */
	public void setFragment(BaseFragment fragment) {
		this.fragment = fragment;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.calsazo.eventos.ui.event.view.WidgetBlockView# setModelContent (jp.co.calsazo.eventos.common.contentblock. ContentBlockModel)
	 */
	@Override
	protected void setModelContent(final ContentBlockModel model) {
		// Any other model type returns before inflating, which leaves contentView and entity
		// unset.
		if (model instanceof MypageBlockModel) {
			this.entity = ((MypageBlockModel) model).entity;
		} else if (model instanceof PortalMypageBlockModel) {
			this.entity = ((PortalMypageBlockModel) model).entity;
		} else {
			return;
		}
		this.contentId = model.contentId;

		contentView = View.inflate(getContext(), R.layout.block_mypage, contentArea);

		// ログインしている場合
		login = LoginAccount.getInstance(getContext(), isPortal).isLoggedIn();
		if (login) {
			loginLayout();
		}
		// ログインしていない場合
		else {
			notLoginLayout();
		}
	}

	@Override
	public void refresh() {
		final LoginAccount loginAccount = LoginAccount.getInstance(getContext(), isPortal);

		// Same state as last time: the layout stays and only the ticket count is refreshed. A
		// change either way rebuilds with the matching layout and updates the flag first.
		if (login == loginAccount.isLoggedIn()) {
			// ログイン状態が変わってない場合

			// タイトル更新
			updateTicketTitle();
		} else if (loginAccount.isLoggedIn()) {
			// ログインしていない→ログインに変わった場合
			login = loginAccount.isLoggedIn();
			loginLayout();
		} else {
			// ログイン→ログインしていないに変わった場合
			login = loginAccount.isLoggedIn();
			notLoginLayout();
		}
	}

	/**
	 * 未ログインの表示
	 *
	 */
	private void notLoginLayout() {
		// Hides the code panels and shortcuts and shows only the description and the login button
		// from the not-logged-in settings.
		contentView.findViewById(R.id.mypage_qr_and_ar_layout).setVisibility(View.GONE);
		((LinearLayout) contentView.findViewById(R.id.mypage_shortcut_layout)).setVisibility(View.GONE);

		final RoundButton loginButton = contentView.findViewById(R.id.login_button);
		loginButton.setVisibility(View.VISIBLE);

		final TextView textView = contentView.findViewById(R.id.mypage_text_view);
		textView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.8f));
		textView.setText(entity.widget.not_login_display_setting.description);

		loginButton.setThemeColor(themeColor);
		loginButton.setText(entity.widget.not_login_display_setting.button_title_login);

		loginButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(final View v) {
				// The tap is not handled inline; it posts login through
				// ExclusiveHandler.postExclusive.
				ExclusiveHandler.postExclusive(new Runnable() {

					@Override
					public void run() {
						WidgetMypageBlockView.this.login();
					}
				});
			}
		});
	}

	/**
	 * ログイン済み時の表示
	 *
	 */
	private void loginLayout() {
		// AR display needs both a stored AR code flag and the entity setting. QR display depends
		// only on the entity setting.
		final boolean isArCodeExisted = TrayPreference.isDataUserArCodeExisted(getContext());
		final boolean displayQr = entity.widget.login_display_setting.is_enable_qr;
		final boolean displayAr = isArCodeExisted && entity.widget.login_display_setting.is_enable_fast_ar_code;
		if (displayQr || displayAr) {
			contentView.findViewById(R.id.mypage_qr_and_ar_layout).setVisibility(View.VISIBLE);
			// The spacer separates the two panels, so it is shown only when both QR and AR are
			// visible.
			if (displayQr && displayAr) {
				contentView.findViewById(R.id.spacer).setVisibility(View.VISIBLE);
			} else {
				contentView.findViewById(R.id.spacer).setVisibility(View.GONE);
			}
		} else {
			contentView.findViewById(R.id.mypage_qr_and_ar_layout).setVisibility(View.GONE);
		}

		// The panel background is the theme main color at 0.1 alpha, whether or not the panel is
		// visible.
		contentView.findViewById(R.id.mypage_qr_and_ar_layout)
				.setBackgroundColor(ColorUtil.addAlpha(themeColor.main.base, 0.1f));

		final TextView textView = contentView.findViewById(R.id.mypage_text_view);
		textView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.8f));
		textView.setText(entity.widget.login_display_setting.description);

		final View qrLayout = contentView.findViewById(R.id.mypage_qr_layout);
		// QR
		if (displayQr) {
			qrLayout.setVisibility(View.VISIBLE);
			final View qrImageLayout = contentView.findViewById(R.id.mypage_qr_background_layout);

			// The code is read once per layout pass, and the click lambda captures that value.
			final String code = TrayPreference.getUserQrCode(getContext());
			qrImageLayout.setOnClickListener(v -> {
                // If the fragment has no fragment manager, the tap does nothing instead of showing
                // the dialog.
                if (fragment.getFragmentManager() != null) {
                    QrCodeDialogFragment.newInstance(code,  getContext().getString(R.string.my_page_qr_button)).show(fragment.getFragmentManager(), "QR_CODE");
                }
            });
			// QRコード作成
			final ImageView qrimgv = contentView.findViewById(R.id.mypage_qr_image_view);
			qrimgv.setImageBitmap(StringUtil.createQrcode(code, 340));
		}
		// 表示しない場合
		else {
			qrLayout.setVisibility(View.GONE);
		}
		final View arLayout = contentView.findViewById(R.id.mypage_ar_layout);

		// AR
		if (displayAr) {
			arLayout.setVisibility(View.VISIBLE);

			final View arImageLayout = contentView.findViewById(R.id.mypage_ar_background_layout);

			imageARCodeArray = TrayPreference.getUserArCode(getContext());

			// The dialog listener only needs a non-empty list, but the images need exactly four.
			// With three codes, for example, the listener is set but the image area is hidden.
			if (!imageARCodeArray.isEmpty()) {
				arImageLayout.setOnClickListener(v -> {
                    if (fragment.getFragmentManager() != null) {
                        QrCodeDialogFragment.newInstance(imageARCodeArray, getContext().getString(R.string.my_page_membership_ar_code)).show(fragment.getFragmentManager(), "AR_CODE");
                    }
                });
			}

			if (imageARCodeArray.size() == MAX_AR_CODE_SIZE) {
				arImageLayout.setVisibility(View.VISIBLE);

				final FileLoader fileLoader = new EventFileLoader();

				final ImageView imageView_1 = arImageLayout.findViewById(R.id.mypage_ar_image_1);
				// Indexes 0 to 3 are safe here only because the size was checked to equal
				// MAX_AR_CODE_SIZE.
				fileLoader.loadServiceImage(imageARCodeArray.get(0), imageView_1);

				final ImageView imageView_2 = arImageLayout.findViewById(R.id.mypage_ar_image_2);
				fileLoader.loadServiceImage(imageARCodeArray.get(1), imageView_2);

				final ImageView imageView_3 = arImageLayout.findViewById(R.id.mypage_ar_image_3);
				fileLoader.loadServiceImage(imageARCodeArray.get(2), imageView_3);

				final ImageView imageView_4 = arImageLayout.findViewById(R.id.mypage_ar_image_4);
				fileLoader.loadServiceImage(imageARCodeArray.get(3), imageView_4);

			} else {
				arImageLayout.setVisibility(View.GONE);
			}

		} else {
			arLayout.setVisibility(View.GONE);
		}

		final LinearLayout shortcutLayout = contentView.findViewById(R.id.mypage_shortcut_layout);
		shortcutLayout.setVisibility(View.VISIBLE);

		final RoundButton loginButton = contentView.findViewById(R.id.login_button);
		loginButton.setVisibility(View.GONE);

		// Clearing first keeps a repeated loginLayout from refresh from adding duplicate rows.
		shortcutLayout.removeAllViews();
		LinearLayout subLayout = null;
		// Disabled shortcuts are skipped before placement, so rows pack only the enabled ones. For
		// example, three enabled shortcuts give row one with two and row two with one.
		for (final MypageEntity.Widget.LoginDisplaySetting.Shortcut shortcut : entity.widget.login_display_setting.shortcuts) {
			if (!isEnableShortcut(shortcut)) {
				continue;
			}

			// 段がまだ無い場合は新しい段を作る
			if (subLayout == null) {
				subLayout = addShortcutSubLayout(shortcutLayout);
			}

			addShortcut(subLayout, shortcut);

			// After the second shortcut, the row reference is dropped so the next enabled shortcut
			// starts a new row.
			if (subLayout.getChildCount() >= 2) {
				// 一段に二つ入ったので次の段へ
				subLayout = null;
			}
		}

		// A row left with one shortcut gets an empty view of equal weight 1.0, so the lone
		// shortcut keeps half the width instead of stretching.
		if (subLayout != null && subLayout.getChildCount() == 1) {
			// 二列目にviewを設置しない場合がある
			// その場合は空のviewを設置する
			final View emptyView = new View(getContext());
			subLayout.addView(emptyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
		}
	}

	/**
	 * Builds one horizontal row with a middle divider, appends it to the shortcut container and
	 * returns it for addShortcut to fill.
	 */
	private LinearLayout addShortcutSubLayout(final LinearLayout shortcutLayout) {
		final LinearLayout subLayout = new LinearLayout(getContext());
		subLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		subLayout.setDividerDrawable(getContext().getDrawable(R.drawable.linear_layout_horizontal_divider_12));
		subLayout.setOrientation(LinearLayout.HORIZONTAL);
		shortcutLayout.addView(subLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return subLayout;
	}

	private void addShortcut(final LinearLayout subLayout, final MypageEntity.Widget.LoginDisplaySetting.Shortcut shortcut) {
		final View shortcutView = View.inflate(getContext(), R.layout.view_shortcut, null);

		final View baseLayout = shortcutView.findViewById(R.id.base_layout);
		// The background uses the theme main color at 0.1 alpha, and the icon and text are tinted
		// with the full main color below.
		baseLayout.setBackgroundColor(ColorUtil.addAlpha(themeColor.main.base, 0.1f));

		baseLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				ExclusiveHandler.postExclusive(new Runnable() {

					@Override
					public void run() {
						onShortcutClick(shortcut);
					}
				});
			}
		});

		final ImageView iconImageView = shortcutView.findViewById(R.id.icon_image_view);
		iconImageView.setColorFilter(themeColor.main.base);
		// getIconResourceId returns -1 for functions without an icon, and any earlier image is
		// then cleared.
		final int id = getIconResourceId(shortcut);
		if (id > 0) {
			iconImageView.setImageResource(id);
		} else {
			iconImageView.setImageDrawable(null);
		}

		final TextView textView = shortcutView.findViewById(R.id.text_view);
		textView.setTextColor(themeColor.main.base);
		textView.setText(shortcut.title);

		// The MyTicket shortcut keeps its text view and title so updateTicketTitle can add the
		// available ticket count now and on each refresh.
		if (shortcut.getFunction() == MypageEntity.Widget.LoginDisplaySetting.Shortcut.Function.MyTicket) {
			// チケットのタイトル表示を保持する
			ticketTextView = textView;
			ticketTitle = shortcut.title;
			updateTicketTitle();
		} else {
			textView.setText(shortcut.title);
		}
		// ショートカットの表示
		subLayout.addView(shortcutView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
	}

	/**
	 * Maps each known shortcut function to a drawable. Any other value gives -1, which addShortcut
	 * treats as no icon.
	 */
	private int getIconResourceId(final MypageEntity.Widget.LoginDisplaySetting.Shortcut shortcut) {
		switch (shortcut.getFunction()) {
		case LoginInfo:
			return R.drawable.icon_login;
		case Profile:
			return R.drawable.icon_profile;
		case CreditCard:
			return R.drawable.ic_baseline_credit_card_24;
		case Badge:
			return R.drawable.icon_badge;
		case MyTicket:
			return R.drawable.icon_ticket;
		case Favorite:
			return R.drawable.star;
		default:
			return -1;
		}
	}

	/**
	 * ショートカットが有効ならtrue、無効ならfalse
	 *
	 * @param shortcut
	 * @return true=有効
	 */
	private boolean isEnableShortcut(final MypageEntity.Widget.LoginDisplaySetting.Shortcut shortcut) {
		// In the portal app only LoginInfo and Profile can be shown; Profile also needs stored
		// profile share data. Every other function is hidden.
		if (isPortal) {
			// ポータルアプリ側の処理
			switch (shortcut.getFunction()) {
			case LoginInfo:
				return true;
			case Profile:
				return (new PortalProfileShareWorker()).isExist();
			default:
				return false;
			}

		} else {
			// イベントアプリ側の処理
			final MypageEntity mypageEntity = new MypageWorker().get();

			switch (shortcut.getFunction()) {
			case LoginInfo:
				return true;
			case Profile:
				return (new ProfileShareWorker()).isExist();
			case CreditCard:
				// クレジットカード
				if (!new MypageWorker().isShowCreditCard()) {
					return false;
				}

				final String paymentAgent = TrayPreference.getPaymentAgent(getContext());
				// With && binding tighter than ||, this rejects a null agent or one equal to
				// neither accepted string.
				if (paymentAgent == null
						|| !paymentAgent.equals("Stripe")
						&& !paymentAgent.equals("Paygent")
						) {
					return false;
				}

				if (paymentAgent.equals("Stripe")) {
					//  stripe_user_idが空の場合は表示しない
					if (StringUtil.nullOrEmpty(TrayPreference.getStripeUserId(getContext()))) {
						return false;
					}
					// use_credit_cardがfalseの場合は表示しない
					if (!TrayPreference.isStripeUseCreditCard(getContext())) {
						return false;
					}
				} else if (paymentAgent.equals("Paygent")) {
					// use_credit_cardがfalseの場合は表示しない
					if (!TrayPreference.isPaygentUseCreditCard(getContext())) {
						return false;
					}
				}
				return true;
			case Badge:
				// Shown only when at least one badge row is stored.
				return new BadgeWorker().getAll().size() > 0;
			case MyTicket:
				// Needs the entity's my-ticket flag and at least one content registered under the
				// ticket module.
				return mypageEntity != null
						&& mypageEntity.base.is_show_my_ticket
						&& new ContentsInfoWorker().getByModuleId(Module.MODULE_ID_TICKET).size() > 0;
			case Favorite:
				return mypageEntity != null && mypageEntity.base.favorite.is_enable;
			default:
				return false;
			}
		}
	}

	private void onShortcutClick(final MypageEntity.Widget.LoginDisplaySetting.Shortcut shortcut) {
		// Page changes go through BaseActivity, so any other context ignores the tap.
		if (!(getContext() instanceof BaseActivity)) {
			return;
		}
		final BaseActivity baseActivity = (BaseActivity) getContext();
		PageInfo pageInfo = null;

		if (isPortal) {
			// ポータルアプリ側の処理
			PortalPageInfo portalPageInfo = null;
			switch (shortcut.getFunction()) {
			case LoginInfo:
				portalPageInfo = new PortalMypagePageInfo(contentId, PortalMypagePageInfo.MypagePageType.LoginInfo);
				break;
			case Profile:
				portalPageInfo = new PortalProfilePageInfo(false);
				break;
			default:
			}
			if (null != portalPageInfo) {
				// Functions without a case leave the page info null, and no navigation happens.
				baseActivity.pageChange(portalPageInfo, fragment, 102);
			}

		} else {
			// イベントアプリ側の処理
			switch (shortcut.getFunction()) {
			case LoginInfo:
				pageInfo = new MypagePageInfo(contentId, MypagePageInfo.MypagePageType.LoginInfo);
				break;
			case Profile:
				pageInfo = new ProfilePageInfo(false);
				break;
			case CreditCard:

				// The credit card page URL is filled from the format with a fixed first argument,
				// the current event id and the app language code, then opened as a web page under
				// the my-page module.
				final String url = String.format( URLBuilder.WEB_EVENT_USERS_MYPAGE_CREDIT_CARD_URL,
						"654",
						TrayPreference.getCurrentEventId(getContext()),
						EVLanguage.getLanguageCode(getContext()));

				pageInfo = new EVWebPageInfo(Module.MODULE_ID_MYPAGE, contentId, 0, url,
						getResources().getString(R.string.mypage_management_credit_card),
						LogEntity.PAGE.MYPAGE_CREDIT_CARD);

				break;
			case Badge:
				pageInfo = new MypagePageInfo(contentId, MypagePageInfo.MypagePageType.Badge);
				break;
			case MyTicket:
				pageInfo = new MypagePageInfo(contentId, MypagePageInfo.MypagePageType.MyTicket);
				break;
			case Favorite:
				pageInfo = new MypagePageInfo(contentId, MypagePageInfo.MypagePageType.Favorite);
				break;
			default:
			}
			if (null != pageInfo) {
				baseActivity.pageChange(pageInfo, fragment, 102);
			}
		}
	}

	private void login() {
		// The login request is only sent when the context is a BaseActivity; otherwise the tap
		// does nothing.
		if (getContext() instanceof BaseActivity) {
			((BaseActivity) getContext()).login(null, false, true, false, null);
		}
	}

	/**
	 * チケットのタイトルを更新する
	 */
	private void updateTicketTitle() {
		// Does nothing until addShortcut has created a MyTicket shortcut.
		if (ticketTextView == null) {
			return;
		}

		String title = ticketTitle;

		final PersonalTicketWorker ticketWorker = new PersonalTicketWorker();
		final int count = ticketWorker.getAvailableTicketCount();

		// The count is appended only when positive. For example, title "Tickets" with 3 available
		// tickets shows "Tickets(3)", and with 0 shows "Tickets".
		if (count > 0) {
			title = title + "(" + count + ")";
		}
		ticketTextView.setText(title);
	}
}
