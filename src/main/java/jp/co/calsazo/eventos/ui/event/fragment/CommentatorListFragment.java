/*
 * Lists the commentary contents of one content id together with each content's commentator
 * profiles. onCreate reads the content id, and initView sets the title from the commentary base
 * record. initView then loads the contents, attaches each one's profiles, and hands the combined
 * list to CommentatorProfileAdapter. All loading happens synchronously inside initView.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryProfileEntity;
import jp.co.calsazo.eventos.db.event.worker.CommentaryWorker;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.CommentatorProfileAdapter;

public class CommentatorListFragment extends ContentsBaseFragment {

    private RecyclerView rcvListCommentator;
    private CommentatorProfileAdapter adapter;
    private CommentaryWorker commentaryWorker;

    /**
     * The content id is stored under "content_id", the same key onCreate reads.
     */
    public static CommentatorListFragment newInstance(int contentId) {
        CommentatorListFragment fragment = new CommentatorListFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentaryWorker = new CommentaryWorker();
        if (getArguments() != null) {
            contentId = getArguments().getInt("content_id");
        }
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    @Override
    protected int getModuleId() {
        return 52;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.fragment_commentator_list, null);
        // The content area takes the theme's header base colour, so the list background matches
        // the header.
        contentView.setBackgroundColor(themeColor.header.base);
        contentsArea.addView(contentView);
        initView(view);
        return view;
    }

    protected void initView(View view) {
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        CommentaryBaseEntity commentaryBase = commentaryWorker.getBase(contentId);
        // The title comes from the commentator screen title field of the commentary base record
        // for this content id.
        getTitleBar().setTitle(commentaryBase.commentator_screen_title);
        getTitleBar().setCloseButtonVisible(false);
        rcvListCommentator = view.findViewById(R.id.rcv_list_commentator);
        rcvListCommentator.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The progress bar is shown here and hidden at the end of this same method, with the
        // loading calls in between.
        progressBar.setVisibility(View.VISIBLE);
        // データ取得
        List<CommentaryContentEntity> chatContents = commentaryWorker.getListContentFull(contentId);
        // Each content gets its profiles by content id and its own commentary_id. They are stored
        // on the entity, so the adapter receives fully populated items and needs no further
        // lookups.
        for (int i = 0; i < chatContents.size(); i++) {
            List<CommentaryProfileEntity> arrProfileInfo = commentaryWorker.getProfileCommentator(contentId, chatContents.get(i).commentary_id);
            chatContents.get(i).arrProfileInfo = arrProfileInfo;
        }
        adapter = new CommentatorProfileAdapter(getActivity(), chatContents);
        rcvListCommentator.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);
    }
}
