/*
 * Builds the shared frame for one content block: a title bar that starts hidden and a content
 * container that subclasses fill through setContentView. The public setup stores the content id
 * and account, then calls the overridable two-argument setup, which applies theme colours and the
 * label and returns whether the block should be shown. Page changes, links, progress and back-key
 * control go to the hosting activity, but only when the context is a BaseActivity. Movie, login
 * and booth actions go to the optional BlockViewListener. Each dialog helper disables the back key
 * before showing and enables it again on dismiss.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class BlockBaseView extends ConstraintLayout {

   /**
    * Set only by the public four-argument setup; the protected overload leaves contentId and
    * loginAccount unchanged, so subclasses that read them depend on that entry point.
    */
   protected int contentId;
   protected LoginAccount loginAccount;
   protected BoothItemEntity boothItemEntity;
   protected ThemeColor themeColor;

   private TextView titleTextView;
   private FrameLayout contentLayout;
   /**
    * The dialog currently shown by any displaySimpleDialog variant; each dismiss listener sets it
    * back to null.
    */
   private AlertDialog alertDialog;

   private BlockViewListener listener;

   public BlockBaseView(Context context) {
      super(context);
      init();
   }

   public BlockBaseView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init();
   }

   public BlockBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init();
   }

   /**
    * Inflates with attachToRoot true, so the title and content views become children of this view
    * and findViewById finds them at once. The title stays GONE until setup reads the item's label
    * flag.
    */
   private void init() {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      inflater.inflate(R.layout.view_block_base, this, true);

      titleTextView = findViewById(R.id.block_title_text_view);
      titleTextView.setVisibility(View.GONE);

      contentLayout = findViewById(R.id.block_content_layout);
   }

   /**
    * Entry point the list adapter calls. Through dynamic dispatch the delegated call reaches a
    * subclass override of the two-argument setup, so that override runs from here.
    */
   public boolean setup(int contentId, LoginAccount loginAccount, BoothItemEntity boothItemEntity, ThemeColor themeColor) {
      this.contentId = contentId;
      this.loginAccount = loginAccount;
      return setup(boothItemEntity, themeColor);
   }

   /**
    * Needs boothItemEntity.layout.setting to be non-null. Returns false: the adapter treats false
    * as nothing to show and puts an empty View in the row, so subclasses call super and then
    * return their own result.
    */
   protected boolean setup(BoothItemEntity boothItemEntity, ThemeColor themeColor) {
      setThemeColor(themeColor);
      this.boothItemEntity = boothItemEntity;
      titleTextView.setText(boothItemEntity.layout.setting.label);
      // The label text is set even when is_label is false; only its visibility depends on the
      // flag.
      titleTextView.setVisibility(boothItemEntity.layout.setting.is_label ? View.VISIBLE : View.GONE);
      return false;
   }

   /**
    * Needs themeColor.background and themeColor.sub to be non-null. The whole block gets
    * background.base, and the title bar gets the sub text and base colours.
    */
   public void setThemeColor(ThemeColor themeColor) {
      this.themeColor = themeColor;
      setBackgroundColor(themeColor.background.base);
      titleTextView.setTextColor(themeColor.sub.text);
      titleTextView.setBackgroundColor(themeColor.sub.base);
   }

   /**
    * Each call adds another child to the content frame at full width with wrapped height; it never
    * replaces an earlier child.
    */
   protected void setContentView(View view) {
      contentLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
   }

   public void setBlockViewListener(BlockViewListener listener) {
      this.listener = listener;
   }

   /**
    * Passes null as the middle argument. Does nothing when the context is not a BaseActivity, for
    * example a wrapped context.
    */
   protected void pageChange(PageInfo pageInfo, int showType) {
      if (getContext() instanceof BaseActivity) {
         ((BaseActivity) getContext()).pageChange(pageInfo, null, showType);
      }
   }

   /**
    * Null or empty URLs are ignored. A deep-link URL becomes a page info and opens in the app. Any
    * other URL opens in the external browser when external is true, or as an in-app page
    * otherwise.
    */
   protected void openLink(String url, boolean external) {
      if (StringUtil.nullOrEmpty(url)) {
         return;
      }

      if (getContext() instanceof BaseActivity) {
         BaseActivity activity = (BaseActivity) getContext();
         // Portal activities need PortalPageInfo and other activities need PageInfo; apart from
         // that the two branches do the same thing.
         if (activity.isPortal) {
            PortalPageInfo pageInfo = null;
            if (PortalPageInfo.isDeepLinkUrl(url)) {
               pageInfo = PortalPageInfo.fromDeepLinkUrl(url);
            } else {
               // In the external case pageInfo stays null, so the URL opens outside and no page
               // change follows.
               if (external) {
                  activity.openUrlExternal(url);
               } else {
                  pageInfo = new PortalPageInfo(true, url);
               }
            }
            if (pageInfo != null) {
               activity.pageChange(pageInfo, null, 102);
            }
         } else {
            PageInfo pageInfo = null;
            if (PageInfo.isDeepLinkUrl(url)) {
               pageInfo = PageInfo.fromDeepLinkUrl(url);
            } else {
               if (external) {
                  activity.openUrlExternal(url);
               } else {
                  pageInfo = new PageInfo(true, url);
               }
            }
            if (pageInfo != null) {
               activity.pageChange(pageInfo, null, 102);
            }
         }
      }
   }

   protected void setDisableBackKey(boolean disable) {
      if (getContext() instanceof BaseActivity) {
         ((BaseActivity) getContext()).setDisableBackKey(disable);
      }
   }

   /**
    * Like login and openBooth below, this is a no-op when no listener is set, as in the
    * schedule-only list, whose adapter passes null.
    */
   protected void playMovie(String uuid, String fileName, String originalFileName, String time, String playStartTime, boolean liveEnable) {
      if (listener != null) {
         listener.playMovie(uuid, fileName, originalFileName, time, playStartTime, liveEnable);
      }
   }

   protected void pauseMovie(String uuid) {
      if (listener != null) {
         listener.pauseMovie(uuid);
      }
   }

   protected void login() {
      if (listener != null) {
         listener.login();
      }
   }

   protected void openBooth(int contentId, int boothId) {
      if (listener != null) {
         listener.openBooth(contentId, boothId);
      }
   }

   /**
    * Shows a single OK button with no click handler.
    */
   public void displaySimpleDialog(String title, String message) {
      displaySimpleDialog(title, message, null);
   }

   /**
    * Not cancelable, so only the OK button closes it. onDismiss runs however the dialog closes and
    * restores the back key.
    */
   public void displaySimpleDialog(String title, String message, DialogInterface.OnClickListener onPositiveClickListener) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      if (title != null) {
         builder.setTitle(title);
      }
      if (message != null) {
         builder.setMessage(message);
      }
      builder.setCancelable(false).setPositiveButton(R.string.common_ok, onPositiveClickListener);
      builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
         @Override
         public void onDismiss(DialogInterface dialogInterface) {
            setDisableBackKey(false);
            alertDialog = null;
         }
      });

      // The back key is disabled before show, so the activity ignores back presses for as long as
      // the dialog is up.
      setDisableBackKey(true);
      alertDialog = builder.show();
   }

   /**
    * Yes/No variant. It is cancelable, so it can close without either button; the dismiss listener
    * still runs in that case and restores the back key.
    */
   public void displaySimpleDialog(String title, String message, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNagativeClickListener) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      if (title != null) {
         builder.setTitle(title);
      }
      if (message != null) {
         builder.setMessage(message);
      }
      builder.setCancelable(true).setPositiveButton(R.string.common_yes, onPositiveClickListener).setNegativeButton(R.string.common_no, onNagativeClickListener);

      builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
         @Override
         public void onDismiss(DialogInterface dialogInterface) {
            setDisableBackKey(false);
            alertDialog = null;
         }
      });

      setDisableBackKey(true);
      alertDialog = builder.show();
   }
   /**
    * Same flow as the Yes/No variant, but the caller supplies both button labels.
    */
   public void displaySimpleDialog(String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNagativeClickListener) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      if (title != null) {
         builder.setTitle(title);
      }
      if (message != null) {
         builder.setMessage(message);
      }
      builder.setCancelable(true).setPositiveButton(positiveText, onPositiveClickListener).setNegativeButton(negativeText, onNagativeClickListener);

      builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
         @Override
         public void onDismiss(DialogInterface dialogInterface) {
            setDisableBackKey(false);
            alertDialog = null;
         }
      });

      setDisableBackKey(true);
      alertDialog = builder.show();
   }


   /**
    * OK/Cancel pair with setCancelable(false), so the dialog closes only through one of its two
    * buttons.
    */
   public void displaySimpleCancelableDialog(String title, String message, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNagativeClickListener) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      if (title != null) {
         builder.setTitle(title);
      }
      if (message != null) {
         builder.setMessage(message);
      }
      builder.setCancelable(false).setPositiveButton(R.string.common_ok, onPositiveClickListener).setNegativeButton(R.string.common_cancel, onNagativeClickListener);

      builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
         @Override
         public void onDismiss(DialogInterface dialogInterface) {
            setDisableBackKey(false);
            alertDialog = null;
         }
      });

      setDisableBackKey(true);
      alertDialog = builder.show();
   }

   protected void showProgress(int maxSize, int size, BaseActivity.ProgressListener listener) {
      if (getContext() instanceof BaseActivity) {
         ((BaseActivity) getContext()).showProgress(maxSize, size, listener);
      }
   }

   protected void hideProgress() {
      if (getContext() instanceof BaseActivity) {
         ((BaseActivity) getContext()).hideProgress();
      }
   }

   protected void updateProgress(int progress) {
      if (getContext() instanceof BaseActivity) {
         ((BaseActivity) getContext()).updateProgress(progress);
      }
   }

   /**
    * Empty lifecycle hooks for subclasses. The list adapter calls release, pause and resume on
    * every block it has created.
    */
   public void release() {

   }

   public void pause() {

   }

   public void resume() {

   }

   /**
    * Implemented by BlockListView, which sends movie events to the booth's Firebase store and
    * passes login and openBooth up to its own listener.
    */
   public interface BlockViewListener {
      void playMovie(String uuid, String fileName, String originalFileName, String time, String playStartTime, boolean liveEnable);
      void pauseMovie(String uuid);
      void login();
      void openBooth(int contentId, int boothId);
   }
}
