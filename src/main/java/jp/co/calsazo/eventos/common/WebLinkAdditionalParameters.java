/*
 * Builds and classifies outgoing web links. For hosts on a fixed partner list, needProfile and
 * addParameter consult the portal or event profile store, chosen by isPortal, to check the avatar
 * or to append the user id, icon and nickname. For the service's own pages, isEventosWebUrl
 * recognizes the host from a fixed prefix or the stored own-domain record. addEventosWebParameter
 * then adds an app-login flag and, when the user is signed in, a token fetched asynchronously, and
 * it reports the result through a listener.
 */
package jp.co.calsazo.eventos.common;

import android.content.Context;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.base.AppWebLoginTokenApi;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.base.entity.OwnDomainEntity;
import jp.co.calsazo.eventos.db.event.worker.OwnDomainWorker;
import jp.co.calsazo.eventos.db.event.worker.PersonalProfileWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalOwnDomainWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalPersonalProfileWorker;

public class WebLinkAdditionalParameters {

    private static final String[] ADD_PARAM_DOMAIN = {"partner-game.example", "fan-support.example"};

    /**
     * Returns true only when the host exactly matches a listed domain and the selected profile
     * store reports the avatar as unregistered. Any other host returns false without touching the
     * store.
     */
    public static boolean needProfile(String web_link, boolean isPortal) {
        Uri uri = Uri.parse(web_link);
        boolean contains = Arrays.asList(ADD_PARAM_DOMAIN).contains(uri.getHost());
        if (contains) {
            if (isPortal) {
                return new PortalPersonalProfileWorker().isUnregisteredAvatar(true);
            } else {
                return new PersonalProfileWorker().isUnregisteredAvatar(true);
            }
        }
        return false;
    }


    /**
     * Links to other hosts come back unchanged. Each value is appended with a leading '&' rather
     * than through Uri.Builder, so it follows whatever query string web_link already carries. A
     * missing id, icon or nickname is simply left out.
     */
    public static String addParameter(String web_link, boolean isPortal) {
        StringBuilder link = new StringBuilder();
        link.append(web_link);
        Uri uri = Uri.parse(web_link);

        boolean contains = Arrays.asList(ADD_PARAM_DOMAIN).contains(uri.getHost());
        if (contains) {
            String userId = EVPreference.getFirebaseId(ApplicationController.getInstance());
            if (userId != null) {
                link.append("&userId=" + userId);
            }
            // プロフィールの画像を取得
            String iconUrl = null;
            if (isPortal) {
                iconUrl = new PortalPersonalProfileWorker().getAvatarImagePath(true);
            } else {
                iconUrl = new PersonalProfileWorker().getAvatarImagePath(true);
            }
            if (iconUrl != null) {
                try {
                    // The stored avatar path is turned into a full image URL and percent-encoded,
                    // so its own ':', '/' and '?' characters do not break this query. UTF-8 is a
                    // required charset, so this catch does not fire in practice.
                    link.append("&icon=" + URLEncoder.encode(URLBuilder.getServiceImageUrl(iconUrl), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // プロフィールの名前を取得
            String userName = null;
            if (isPortal) {
                userName = new PortalPersonalProfileWorker().getNickname(true);
            } else {
                userName = new PersonalProfileWorker().getNickname(true);
            }
            if (userName != null) {
                try {
                    link.append("&nickname=" + URLEncoder.encode(userName, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return link.toString();
    }

    /**
     * A URL starting with the fixed portal web prefix matches without a lookup. Otherwise the host
     * must equal the own-domain record's portal host or one of its event hosts. A null URL, a
     * missing record or a URL with no host gives false.
     */
    public static boolean isEventosWebUrl(String url, boolean isPortal) {
        if (url == null) {
            return false;
        }
        if(url.startsWith("https://portal-site.example/web")) {
            return true;
        }
        OwnDomainEntity domainEntity;
        if (isPortal) {
            domainEntity = new PortalOwnDomainWorker().get();
        }else{
            domainEntity = new OwnDomainWorker().get();
        }
        if (domainEntity == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        if (host.equals(domainEntity.portal)) {
            return true;
        }
        for (String eventDomain : domainEntity.event) {
            if (host.equals(eventDomain)) {
                return true;
            }
        }

        return false;
    }

    public interface AddEventosWebParameterListener {
        void complete(String url, boolean isEventosWeb);
    }

    /**
     * Calls the listener once on each path, except when the listener is null, where nothing
     * happens. The boolean tells whether the URL is a service page. For those pages the URL
     * carries isApplicationLogin=true unless external is set, plus tokenKey when a token was
     * obtained.
     */
    public static void addEventosWebParameter(Context context
            , String eventosWebUrl
            , boolean isPortal
            , boolean external
            , AddEventosWebParameterListener listener) {
        if (listener == null) {
            return;
        }
        if (!isEventosWebUrl(eventosWebUrl, isPortal)) {
            listener.complete(eventosWebUrl, false);
            return;
        }
        if (!external) {
            eventosWebUrl = Uri.parse(eventosWebUrl).buildUpon().appendQueryParameter("isApplicationLogin", "true").build().toString();
        }
        // Signed-out users get the URL right away with no token, still flagged as a service page.
        LoginAccount account = LoginAccount.getInstance(context, isPortal);
        if (!account.isLoggedIn()) {
            listener.complete(eventosWebUrl, true);
            return;
        }

        AppWebLoginTokenApi api = new AppWebLoginTokenApi(account);
        // Copies the URL into a final local because eventosWebUrl may be reassigned above, and
        // anonymous classes can only capture effectively final variables.
        final String url = eventosWebUrl;
        api.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object object) {
                AppWebLoginTokenApi.ResponseData data = (AppWebLoginTokenApi.ResponseData) object;
                // A response without a key, like a failed request, still completes with the URL,
                // only without the tokenKey parameter, so the caller always gets a usable link.
                if (data.key != null) {
                    String addUrl = Uri.parse(url).buildUpon().appendQueryParameter("tokenKey", data.key).build().toString();
                    listener.complete(addUrl, true);
                } else {
                    listener.complete(url, true);
                }
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                listener.complete(url, true);
            }
        }).send();

    }
}
