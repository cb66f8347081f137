/*
 * Loads and saves the portal user's profile for the shared profile edit form. The two loaders read
 * share settings and personal profile rows from the local database. save sends the edited lists
 * and the mail-delivery flag to the server through PortalProfileApi, and only writes them locally
 * after the server accepts them. A full-screen progress indicator covers the request. Each outcome
 * has its own listener: success, offline, status 422, status 552 and any other failure.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.os.Bundle;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.portal.PortalProfileApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalProfileShareWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseProfileEditFragment;

/**
 * Portalユーザ用ユーザプロフィール入力画面
 */
public class PortalProfileEditFragment extends BaseProfileEditFragment {


    /**
     * Stores the content id under "content_id", the initial-mode flag under "is_init" and the
     * account under "mail_address".
     */
    public static PortalProfileEditFragment newInstance(int contentId, boolean isInitMode, String account) {
        PortalProfileEditFragment fragment = new PortalProfileEditFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        args.putBoolean("is_init", isInitMode);
        args.putString("mail_address", account);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    protected List<ProfileShareEntity> loadUserDataShareProfile() {
        return new PortalProfileShareWorker().getAll();
    }

    @Override
    protected List<PersonalProfileEntity> loadPersonalShareProfile() {
        return new PortalPersonalProfileWorker().getAll();
    }

    @Override
    protected void save(final List<PersonalProfileEntity> shareProfiles,
                        final List<PersonalProfileEntity> profiles,final Boolean isMailDeliverEnable) {

        // Shown before the request; every listener below except the 552 one hides it again.
        this.setFullScreenProgressVisible(true);

        // The API receives the login account, the content id, both lists and the mail flag as they
        // are at this moment.
        final PortalProfileApi api = new PortalProfileApi(LoginAccount.getInstance(getContext(), true), contentId, shareProfiles, profiles, isMailDeliverEnable);

        ApiV2Manager.SuccessListener successListener = new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object data) {

                // Both lists are stored locally only on success, so a failed request writes
                // nothing to the local profile here.
                PortalPersonalProfileWorker worker = new PortalPersonalProfileWorker();
                worker.insert(shareProfiles.toArray(new PersonalProfileEntity[0]));
                worker.insert(profiles.toArray(new PersonalProfileEntity[0]));
                //登録成功時のプロフィール登録のメール配信設定を保存.
                TrayPreference.putIsMailDeliverEnable(getContext(), isMailDeliverEnable);
                PortalProfileEditFragment.this.setFullScreenProgressVisible(false);
                // The progress indicator is hidden before complete runs.
                PortalProfileEditFragment.this.complete();
            }
        };

        ApiV2Manager.FailureListener offlineListener = new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                PortalProfileEditFragment.this.setFullScreenProgressVisible(false);
                // With no connection, a generic connection-error dialog is shown.
                PortalProfileEditFragment.this.displaySimpleDialog(getContext().getResources().getString(R.string.common_connection_error_subtitle), getContext().getResources().getString(R.string.common_connection_error_message));
            }
        };

        ApiV2Manager.FailureListener failureListener422 = new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                PortalProfileEditFragment.this.setFullScreenProgressVisible(false);
                // A 422 response hands the error object to setError instead of showing a dialog.
                PortalProfileEditFragment.this.setError(error);
            }
        };

        ApiV2Manager.FailureListener failureListener552 = new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                // A 552 response goes straight to reLogin and does not hide the progress indicator
                // here.
                PortalProfileEditFragment.this.reLogin();
            }
        };

        ApiV2Manager.FailureListener failureListener = new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                PortalProfileEditFragment.this.setFullScreenProgressVisible(false);
                // Any other failure shows the data-acquisition-failed dialog.
                PortalProfileEditFragment.this.displaySimpleDialog(getContext().getResources().getString(R.string.common_data_acquisition_failed), getContext().getResources().getString(R.string.common_data_acquisition_failed_message));
            }
        };

        // All listeners are set before send so that every outcome has a handler when it arrives.
        api.setSuccessListener(successListener);
        api.setOfflineListener(offlineListener);
        api.setFailureListener422(failureListener422);
        api.setFailureListener552(failureListener552);
        api.setFailureListener(failureListener);
        api.send();
    }

    @Override
    protected int getModuleId() {
        // Fixed module id 16 for profile editing.
        return 16;
    }
}
