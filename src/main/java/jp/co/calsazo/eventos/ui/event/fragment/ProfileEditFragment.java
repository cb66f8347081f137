/*
 * Edits and saves the user's profile for BaseProfileEditFragment. The two load hooks supply the
 * shareable profile fields and the stored personal profile rows. save sends both lists and the
 * mail-delivery flag through ProfileApi. Only on success are the lists written to the local
 * database, the flag stored in preferences and complete() called. The failure paths show a dialog,
 * set field errors or call reLogin, depending on which listener fires.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.ProfileApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.entity.PersonalProfileEntity;
import jp.co.calsazo.eventos.db.base.entity.ProfileShareEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.event.worker.ProfileShareWorker;
import jp.co.calsazo.eventos.ui.base.fragment.BaseProfileEditFragment;

public class ProfileEditFragment extends BaseProfileEditFragment {
    /**
     * Stores all four values in the argument bundle under "content_id", "is_init", "mail_address"
     * and "send_profile_mail".
     */
    public static ProfileEditFragment newInstance(int contentId, boolean isInit, String mailAddress, boolean sendProfileMail) {
        ProfileEditFragment fragment = new ProfileEditFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("content_id", contentId);
        bundle.putBoolean("is_init", isInit);
        bundle.putString("mail_address", mailAddress);
        bundle.putBoolean("send_profile_mail", sendProfileMail);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected List<ProfileShareEntity> loadUserDataShareProfile() {
        return new ProfileShareWorker().getAll();
    }

    @Override
    protected List<PersonalProfileEntity> loadPersonalShareProfile() {
        return new PersonalProfileWorker().getAll();
    }

    @Override
    protected void save(List<PersonalProfileEntity> shareProfiles, List<PersonalProfileEntity> profiles, Boolean isMailDeliverEnable) {
        // The progress overlay is shown before the request. The success, offline, 422 and generic
        // failure listeners each hide it again.
        setFullScreenProgressVisible(true);

        new ProfileApi(LoginAccount.getInstance(getContext(), false),
                contentId,
                shareProfiles,
                profiles,
                isMailDeliverEnable,
                sendProfileMail)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object result) {


                        //　リストで受け取っていたプロフィール情報を永続化
                        PersonalProfileWorker personalProfileWorker = new PersonalProfileWorker();
                        // Both lists are persisted in separate insert calls, and only after the
                        // server accepted them.
                        personalProfileWorker.insert(shareProfiles.toArray(new PersonalProfileEntity[0]));
                        personalProfileWorker.insert(profiles.toArray(new PersonalProfileEntity[0]));

                        // メール配信許可フラグの保存
                        TrayPreference.putIsMailDeliverEnable(getContext(), isMailDeliverEnable);

                        setFullScreenProgressVisible(false);

                        complete();
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(
                                getContext().getResources().getString(R.string.common_connection_error_subtitle),
                                getContext().getResources().getString(R.string.common_connection_error_message)
                        );
                    }
                })
                .setFailureListener422(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        setError(error);
                    }
                })
                .setFailureListener552(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        reLogin();
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        setFullScreenProgressVisible(false);
                        displaySimpleDialog(
                                getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
                        );
                    }
                })
                .send();
    }

    @Override
    protected int getModuleId() {
        return 45;
    }
}
