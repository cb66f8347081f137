/*
 * Lists a booth's content blocks, one BlockBaseView per row, built by the nested adapter. Booth
 * setup loads the items, drops disabled and unknown ones, and records where the questionnaire
 * sits. It then builds the adapter with a listener that logs and forwards movie events and passes
 * login and booth requests up. An optional reminder view appears after a delay if the
 * questionnaire is still unanswered. resume, pause and release reach every block through the
 * adapter, and resume also hides the reminder once the questionnaire has been answered.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;
import jp.co.calsazo.eventos.db.event.firebase.BoothFireBaseDB;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalBoothWorker;

public class BlockListView extends ListView {

   private BlockListAdapter adapter;

   private BlockListViewListener listener;

   /**
    * Created only by the booth setup and null after the schedule setup, so pause and the movie
    * callbacks check for null first.
    */
   private BoothFireBaseDB boothFireBaseDB;

   /**
    * Both are set only when the reminder is armed; resume uses them to hide the reminder after an
    * answer.
    */
   private View pushView;
   private BoothItemEntity questionnaireEntity;

   public BlockListView(Context context) {
      super(context);
      init();
   }

   public BlockListView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init();
   }

   public BlockListView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init();
   }

   public BlockListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      init();
   }

   /**
    * Bottom padding with clipToPadding false lets the last block scroll clear of the bottom edge.
    * A divider height of zero makes the blocks sit flush against each other.
    */
   private void init() {
      setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.booth_detail_padding_bottom));
      setClipToPadding(false);
      setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
      setDividerHeight(0);

      setVerticalScrollBarEnabled(false);
   }

   public void setup(int contentId, int boothId, ThemeColor themeColor) {
      setup(contentId, boothId, themeColor, null);
   }

   /**
    * v is the reminder view; passing null skips the reminder entirely.
    */
   public void setup(int contentId, int boothId, ThemeColor themeColor, View v) {
      setBackgroundColor(themeColor.background.base);
      boothFireBaseDB = new BoothFireBaseDB(boothId);
      List<BoothItemEntity> list = new BoothWorker().getItemByBoothId(boothId);
      // Index of the questionnaire in the filtered list, taken as baseList.size() just before the
      // item is added. For [disabled, title, questionnaire] the title lands at 0 and the
      // questionnaire at 1, so position is 1. If there are several questionnaires, the last one
      // wins.
      int position = 0;
      BoothItemEntity questionnaireEntity = null;
      List<BoothItemEntity> baseList = new ArrayList<>();
      for (BoothItemEntity entity : list) {
         // An item is kept only when both its own enable flag and its layout setting's enable flag
         // are true.
         if (!entity.enable || !entity.layout.setting.enable) {
            continue;
         }
         switch (entity.getType()) {
            case unknown:
               break;
            case questionnaire:
               position = baseList.size();
               questionnaireEntity = entity;
               baseList.add(entity);
               break;
            default:
               baseList.add(entity);
               break;
         }
      }
      LoginAccount loginAccount = LoginAccount.getInstance(getContext(), false);
      adapter = new BlockListAdapter(getContext(), contentId, loginAccount, baseList, themeColor, new BlockBaseView.BlockViewListener() {
         @Override
         public void playMovie(String uuid, String fileName, String originalFileName, String time, String playStartTime, boolean liveEnable) {
            // The type string goes to Firebase and is also added to the log label, e.g. "clip.mp4
            // / live".
            String type;
            if (liveEnable) {
               type = "live";
            } else {
               type = "normal";
            }
            if (boothFireBaseDB != null) {
               boothFireBaseDB.playMovie(uuid, fileName, time, playStartTime, type, originalFileName);
            }
            LogWorker.add(new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.BOOTH_MAIN_MOVIE, originalFileName + " / " + type, contentId, boothId));
         }

         @Override
         public void pauseMovie(String uuid) {
            if (boothFireBaseDB != null) {
               boothFireBaseDB.pauseMovie(uuid);
            }
         }

         @Override
         public void login() {
            if (listener != null) {
               listener.login();
            }
         }

         @Override
         public void openBooth(int content_id, int booth_id) {
            if (listener != null) {
               listener.openBooth(content_id, booth_id);
            }
         }
      });
      setAdapter(adapter);

      setupPush(position, questionnaireEntity, themeColor, v);
   }

   /**
    * The reminder always starts hidden. It is armed only when a questionnaire exists with a
    * non-null base, push is true, and the questionnaire has not already been answered.
    */
   private void setupPush(final int position, final BoothItemEntity questionnaireEntity, ThemeColor themeColor, View v) {
      if (v == null) {
         return;
      }
      v.setVisibility(View.GONE);
      if (questionnaireEntity != null && questionnaireEntity.base != null && questionnaireEntity.base.push) {
         PersonalBoothWorker worker = new PersonalBoothWorker();
         if (worker.isAnsweredQuestionnaire(questionnaireEntity.content_id, questionnaireEntity.booth_id)) {
            return;
         }
         pushView = v;
         this.questionnaireEntity = questionnaireEntity;
         final ImageView iconImageView = v.findViewById(R.id.push_icon);
         iconImageView.setColorFilter(themeColor.main.base);
         ImageButton closeButton = v.findViewById(R.id.push_close);
         closeButton.setColorFilter(themeColor.main.base);
         closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
               v.setVisibility(View.GONE);
            }
         });
         TextView textView = v.findViewById(R.id.push_message);
         textView.setText(questionnaireEntity.base.push_message);
         v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // Scrolls the questionnaire row to the top of the list, at offset -1.
               smoothScrollToPositionFromTop(position, -1);
            }
         });
         // Replaces any scroll listener already set. The arrow points down while the first visible
         // row comes before the questionnaire and up otherwise; with position 3 and first visible
         // row 1, for example, it points down.
         setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
               if (firstVisibleItem < position) {
                  iconImageView.setImageResource(R.drawable.icon_arrow_circle_down);
               } else {
                  iconImageView.setImageResource(R.drawable.icon_arrow_circle_up);
               }
            }
         });
         // Show the reminder after the configured delay unless the questionnaire was answered meanwhile
         Handler handler = new Handler();
         // new Handler() binds to the current thread's looper, so setup must run on a thread that
         // has one. push_second is multiplied by 1000L so the product is a long in milliseconds;
         // 30 gives 30000.
         handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               // Checks the answer state again when the timer fires, because the user may have
               // answered during the delay.
               PersonalBoothWorker worker = new PersonalBoothWorker();
               if (worker.isAnsweredQuestionnaire(questionnaireEntity.content_id, questionnaireEntity.booth_id)) {
                  return;
               }
               v.setVisibility(View.VISIBLE);
            }
         }, questionnaireEntity.base.push_second * 1000L);
      }
   }

   /**
    * Schedule-only list: a single synthetic schedule item carries a copy of the ids. It uses
    * content id 0 and a null block listener, and sets up no Firebase store and no reminder.
    */
   public void setup(List<Integer> scheduleIds, ThemeColor themeColor) {
      setBackgroundColor(themeColor.background.base);
      List<BoothItemEntity> list = new ArrayList<>();
      BoothItemEntity entity = new BoothItemEntity();
      entity.type = BoothItemEntity.Type.schedule.name();
      entity.ids = new ArrayList<>(scheduleIds);
      list.add(entity);
      LoginAccount loginAccount = LoginAccount.getInstance(getContext(), false);
      adapter = new BlockListAdapter(getContext(), 0, loginAccount, list, themeColor, null);
      setAdapter(adapter);
   }

   public void setListener(BlockListViewListener listener) {
      this.listener = listener;
   }

   /**
    * resume only ever hides the reminder; it never shows it again.
    */
   public void resume() {
      if (adapter != null) {
         adapter.resume();
      }

      if (pushView != null && questionnaireEntity != null) {
         PersonalBoothWorker worker = new PersonalBoothWorker();
         if (worker.isAnsweredQuestionnaire(questionnaireEntity.content_id, questionnaireEntity.booth_id)) {
            pushView.setVisibility(View.GONE);
         }
      }
   }

   /**
    * Pauses every movie in the Firebase store first, then each block.
    */
   public void pause() {
      if (boothFireBaseDB != null) {
         boothFireBaseDB.pauseAllMovies();
      }
      if (adapter != null) {
         adapter.pause();
      }
   }

   public void release() {
      if (adapter != null) {
         adapter.release();
      }
   }

   public interface BlockListViewListener {
      void login();
      void openBooth(int content_id, int booth_id);
   }

   /**
    * Builds each row's block once and keeps it in baseBlockViews so lifecycle calls can reach it
    * later.
    */
   public static class BlockListAdapter extends BaseAdapter {

      private Context context;
      private LoginAccount loginAccount;
      private List<BoothItemEntity> boothItemEntityList;
      private ThemeColor themeColor;
      private BlockBaseView.BlockViewListener listener;
      /**
       * Grows by one for each block getView builds, including blocks whose setup returned false.
       */
      private List<BlockBaseView> baseBlockViews = new ArrayList<>();
      private int contentId;

      public BlockListAdapter(Context context, int contentId, LoginAccount loginAccount, List<BoothItemEntity> boothItemEntityList, ThemeColor themeColor, BlockBaseView.BlockViewListener listener) {
         this.context = context;
         this.contentId = contentId;
         this.loginAccount = loginAccount;
         this.boothItemEntityList = boothItemEntityList;
         this.themeColor = themeColor;
         this.listener = listener;
      }

      public void resume() {
         for (BlockBaseView blockBaseView : baseBlockViews) {
            blockBaseView.resume();
         }
      }

      public void pause() {
         for (BlockBaseView blockBaseView : baseBlockViews) {
            blockBaseView.pause();
         }
      }

      public void release() {
         for (BlockBaseView blockBaseView : baseBlockViews) {
            blockBaseView.release();
         }
      }

      @Override
      public int getCount() {
         return boothItemEntityList.size();
      }

      @Override
      public Object getItem(int position) {
         // Returns null past the end of the list instead of throwing.
         if (position < boothItemEntityList.size()) {
            return boothItemEntityList.get(position);
         } else {
            return null;
         }
      }

      @Override
      public long getItemId(int position) {
         return 0;
      }

      /**
       * Each row gets its own view type, since the count equals the number of items and
       * getItemViewType returns the position; 5 items give types 0 to 4. ListView therefore only
       * hands a row back its own earlier view, and each block is built once and keeps its state.
       * An empty list still reports 1, because ListView needs at least one type.
       */
      @Override
      public int getViewTypeCount() {
         return Math.max(1, boothItemEntityList.size());
      }

      @Override
      public int getItemViewType(int position) {
         return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // A view being reused is returned as it is, without running setup again.
         if (convertView != null) {
            return convertView;
         }

         BoothItemEntity boothItemEntity = (BoothItemEntity) getItem(position);
         BlockBaseView view;
         // default and unknown share one branch, which returns a plain empty View that is not
         // tracked for lifecycle calls.
         switch (boothItemEntity.getType()) {
            default:
            case unknown:
               return new View(context);

            case main_image:
            case image:
            case imageLink:
               view = new BlockImageView(context);
               break;

            case main_movie:
               view = new BlockMovieView(context);
               break;

            case title:
               view = new BlockTitleView(context);
               break;

            case word:
               view = new BlockWordView(context);
               break;

            case text:
               view = new BlockTextView(context);
               break;

            case textLink:
               view = new BlockTextLinkView(context);
               break;

            case schedule:
               view = new BlockScheduleView(context);
               break;

            case relational_booth:
               view = new BlockRelationalBoothView(context);
               break;

            case questionnaire:
               view = new BlockQuestionnaireView(context);
               break;

            case richText:
            case description:
               view = new BlockWebView(context);
               break;

            case media_download:
               view = new BlockMediaDownloadView(context);
               break;
         }
         // The block is recorded before setup, so lifecycle calls reach it even when its row is
         // replaced by an empty View.
         baseBlockViews.add(view);
         view.setBlockViewListener(listener);
         // Passes the adapter's contentId, not the item's own content_id. When setup returns false
         // the row shows an empty View instead of the block.
         if (!view.setup(contentId, loginAccount, boothItemEntity, themeColor)) {
            return new View(context);
         }
         return view;
      }
   }
}
