/*
 * Deletes stored data for the browsed events that PortalBrowseEventWorker.getTargetData() hands
 * out, one at a time. For each target, clean() wipes the event's preferences, its databases, and
 * its files and cache directories, then deletes the history entity.
 */
package jp.co.calsazo.eventos.common;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalBrowseEventWorker;

/**
 * 閲覧したイベントのうち、最近閲覧した BuildConfig.PRESERVABLE_EVENTS 件より古いもの(現在のイベントを除く)の
 * 保存データ(プリファレンス、データベース、ファイル)と閲覧履歴を削除する
 */
public class EventCleaner {

    private static final String TAG = "EventCleaner";

    public static void clean() {
        ApplicationController application = ApplicationController.getInstance();
        int currentEventId = TrayPreference.getCurrentEventId(application);
        PortalBrowseEventWorker worker = new PortalBrowseEventWorker();
        Set<Integer> deleted = new HashSet<>();

        PortalBrowseEventEntity target;
        // The loop stops at the first null target or at the current event; it stops there rather
        // than skipping it. It also stops when an id comes back that was already deleted, which
        // keeps it from repeating if delete() leaves the row in place.
        while ((target = worker.getTargetData()) != null
                && target.event_id != currentEventId
                && deleted.add(target.event_id)) {
            DebugLog.d(TAG, "clean:" + target.event_id);
            deleteEventData(application, target.event_id);
            worker.delete(target);
        }
    }

    private static void deleteEventData(ApplicationController application, int eventId) {
        TrayPreference.deleteEvent(application, eventId);
        // The underscore keeps prefixes exact: event 12 deletes 12_main.db but not 123_main.db.
        String prefix = eventId + "_";
        for (String name : application.databaseList()) {
            if (name.startsWith(prefix)) {
                application.deleteDatabase(name);
            }
        }
        deleteFiles(new File(application.getFilesDir(), String.valueOf(eventId)));
        deleteFiles(new File(application.getCacheDir(), String.valueOf(eventId)));
    }

    private static void deleteFiles(File file) {
        // listFiles() is null for a plain file or a missing path, which ends the recursion.
        // Children are deleted before their directory because a non-empty directory cannot be
        // deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        file.delete();
    }
}
