/*
 * Lists the ticket contents on the my-page. It sets the title from the my-page ticket title, tints
 * the list divider and loads every contents-info row of the ticket module into
 * MypageTicketAdapter. Tapping a row opens that content's ticket page in possession mode. View
 * setup runs in initView, after onCreateView inflates the layout into contentsArea.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.base.entity.ContentsInfoEntity;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.MypageEntity;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.MypageWorker;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.MypageTicketAdapter;

public class MypageTicketFragment extends ContentsBaseFragment {

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.MYPAGE_MY_TICKET;
    }

    private ListView listView;

    private MypageTicketAdapter adapter;

    public static MypageTicketFragment newInstance(int contentId) {
        MypageTicketFragment fragment = new MypageTicketFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        fragment.setArguments(bundle);

        return fragment;
    }

    public MypageTicketFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);

        inflater.inflate(R.layout.content_mypage_ticket, contentsArea);

        initView(v);

        return v;
    }

    protected void initView(View v) {
        contentsArea.setBackgroundColor(getThemeColor().window.base);

        MypageEntity mypageEntity = new MypageWorker().get();
        // The title is set only when settings exist; otherwise the title bar keeps its current
        // text.
        if (mypageEntity != null) getTitleBar().setTitle(mypageEntity.base.my_ticket_title);


        listView = v.findViewById(R.id.mypage_ticket_list_view);

        // The divider is given the same window base color as the background behind the list.
        final Drawable dividerDrawable = getContext().getDrawable(R.drawable.mypage_divider);
        ((GradientDrawable) dividerDrawable).setColor(getThemeColor().window.base);
        listView.setDivider(dividerDrawable);

        // 47: ticket module
        List<ContentsInfoEntity> entities = new ContentsInfoWorker().getByModuleId(Module.MODULE_ID_TICKET);

        // There is no empty state. If the query returns no rows, the list is simply blank.
        adapter = new MypageTicketAdapter(getContext(), entities, new MypageTicketAdapter.OnClickListener() {
            @Override
            public void onClicked(int contentId) {
                // The content id comes from the adapter's callback for the tapped row, not from
                // this fragment's own content id.
                TicketPageInfo nextPage = new TicketPageInfo(contentId, TicketPageInfo.TicketTopType.Possession);
                pageChange(nextPage);
            }
        });

        listView.setAdapter(adapter);
    }

    @Override
    protected int getModuleId() {
        return 49;
    }
}
