package jp.co.calsazo.eventos.ui.base.fragment;

import java.util.Map;

/*
 Fragment間データ受け渡し Callback
 */
public interface BaseFragmentDataListener {
    /**
     * Receives the data a later fragment passes back through BaseFragment.sendFragmentData.
     */
    void fragmentResultData(Map<String, ?> data);
}
