/*
 * Main-thread Handler that buffers messages while paused and replays them on resume. Subclasses
 * decide in storeMessage which paused messages to keep and handle live messages in processMessage.
 * Messages that are not kept are dropped.
 */
package jp.co.calsazo.eventos.common.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 一時停止中のメッセージを保持し、再開時に処理するHandler
 * 生成直後は一時停止状態で、最初のresume()までメッセージを保持する
 */
public abstract class PauseHandler extends Handler {

    private final List<Message> messageQueueBuffer = new ArrayList<>();

    private boolean paused = true;

    public PauseHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * 再開して保持していたメッセージを処理する
     */
    public final void resume() {
        paused = false;
        while (!messageQueueBuffer.isEmpty()) {
            Message msg = messageQueueBuffer.remove(0);
            // Replayed messages go back through the queue in their original order. If pause() runs
            // before they are dispatched, they are offered to storeMessage again.
            sendMessage(msg);
        }
    }

    /**
     * 一時停止
     */
    public final void pause() {
        paused = true;
    }

    /**
     * 一時停止中に受けたメッセージを保持するか
     */
    protected abstract boolean storeMessage(Message message);

    /**
     * メッセージの処理
     */
    protected abstract void processMessage(Message message);

    @Override
    public final void handleMessage(Message msg) {
        if (paused) {
            if (storeMessage(msg)) {
                Message msgCopy = new Message();
                // The looper recycles msg after handleMessage returns, so a copy is buffered
                // rather than the original.
                msgCopy.copyFrom(msg);
                messageQueueBuffer.add(msgCopy);
            }
        } else {
            processMessage(msg);
        }
    }
}
