package jp.co.calsazo.eventos.api.event;

/**
 * One mrkdwn field of the Slack message built by SlackWebHooksApi.
 */
public class SlackRequest {

    public String text;

    public SlackRequest(String text) {
        this.text = text;
    }
}
