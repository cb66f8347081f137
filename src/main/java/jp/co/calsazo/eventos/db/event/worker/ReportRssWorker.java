/*
 * Stores RSS feed XML for each content id in the contents database and turns it into RssModel
 * items on read. getById loads the saved XML and passes it to parseRssXml. That method is a
 * pull-parser loop that tracks the last element name and whether it is inside an item, filling one
 * model per item element. When an item has no https enclosure URL, getImageTagUrl searches the
 * item's raw description text for an image URL.
 */
package jp.co.calsazo.eventos.db.event.worker;

import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.ReportRssEntity;
import jp.co.calsazo.eventos.model.event.RssModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReportRssWorker extends BaseWorker {
  private static final String TAG = "ReportRssWorker";

    public ReportRssWorker() {
    }

  public void insert(ReportRssEntity entity) {
    contentsDb.ReportRssDao().insert(entity);
  }

  public void updateXml(int id, String xml) {
    contentsDb.ReportRssDao().updateXml(id, xml);
  }

  public ReportRssEntity getEntityById(int id) {
    return contentsDb.ReportRssDao().getById(id);
  }

  /**
   * ID指定でAndroid端末に保存されたRSS情報を取得する
   *
   * @param id RSSリスト コンテンツに指定したID
   * @return RSSModel
   */
  public List<RssModel> getById(int id) {
    ReportRssEntity reportRssEntity = getEntityById(id);

    // A missing row gives null, which is distinct from the empty list returned for XML with no
    // items.
    if (reportRssEntity == null) {
      return null;
    }

    return parseRssXml(reportRssEntity.xml);
  }

  /**
   * RSSのデータを全件削除
   */
  public void deleteAll() {
    contentsDb.ReportRssDao().deleteAll();
  }

  public List<RssModel> parseRssXml(String xml) {
    List<RssModel> list = new ArrayList<RssModel>();
    RssModel model = new RssModel();
    // The flag is -1 before the first item, 1 inside an item and 0 after an item closes. Text is
    // captured only while it is 1.
    int entryFlg = -1; // entry開始判定
    String tagName = null; // 要素の名前
    // tagAttr holds the enclosure URL accepted for the current item, and tagCont holds the raw
    // description. Both are reset when the item ends.
    String tagAttr = "";
    String tagCont = ""; // 要素のコンテンツ
    XmlPullParser parser = Xml.newPullParser();
    // A setInput failure is only logged. The loop below then runs, and any exception it throws is
    // caught at the end, returning the items gathered so far.
    try {
      parser.setInput(new StringReader(xml));
    } catch (XmlPullParserException e) {
      DebugLog.d(TAG, "Error");
    }
    try {
      int eventType = parser.getEventType();
      while (eventType != XmlPullParser.END_DOCUMENT) {
        switch (eventType) {
          case XmlPullParser.START_TAG:
            tagName = parser.getName();
            if (tagName.equals("item")) { // item開始→RSSModelのインスタンス化
              model = new RssModel();
              entryFlg = 1;
            } else if (tagName.equals("enclosure") && entryFlg == 1) {
              for (int i = 0; i < parser.getAttributeCount(); i++) {
                if (parser.getAttributeName(i).equals("url") && parser.getAttributeValue(i).startsWith("https://")) {
                  tagAttr = parser.getAttributeValue(i);
                  model.setImageUrl(parser.getAttributeValue(i));
                  break;
                }
              }

            }
            break;
          case XmlPullParser.END_TAG:
            if (parser.getName().equals("item")) { // item終了→リストへ追加
              // The description image is searched only when no enclosure URL was taken and some
              // description text was captured.
              if (tagAttr.isEmpty() && !tagCont.isEmpty()) {
                String imageTagUrl = getImageTagUrl(tagCont);
                if (!imageTagUrl.isEmpty()) {
                  model.setImageUrl(imageTagUrl);
                }
              }
              list.add(model);
              tagAttr = "";
              tagCont = "";
              entryFlg = 0;
            }
            break;
          case XmlPullParser.TEXT:
            String tmp = parser.getText();
            if (entryFlg == 1) {
              if (tagName.equals("title")) {
                model.setTitle(tmp);
              }
              if (tagName.equals("link")) {
                model.setLink(tmp);
              }
              if (tagName.equals("description")) {
                // The stored description has whitespace removed first and then tag-like spans
                // stripped, so "<p>A B</p>" becomes "AB". tagCont keeps the unmodified text for
                // the image search.
                tmp = tmp.replaceAll("[ \\t\\r\\n]", "");
                tmp = tmp.replaceAll("<.+?>", "");
                model.setDescription(tmp);
                tagCont = parser.getText();
              }
              // date and pubDate both fill the same field, so whichever comes later in the item
              // wins.
              if (tagName.equals("date") || tagName.equals("pubDate")) {
                model.setDate(tmp);
              }
              if (tagName.equals("author")) {
                model.setAuthor(tmp);
              }
              // Clearing the name means later text events, such as whitespace between tags, cannot
              // overwrite a field until the next start tag.
              tagName = "";
            }
            break;
        }
        eventType = parser.next();
      }
    } catch (Exception e) {
      DebugLog.d(TAG, "Error");
    }
    return list;
  }

    /**
     * patternImgTag finds an img tag with a src attribute. patternImgUrl then takes the first
     * https URL in that tag ending in jpg, jpeg, png or tiff.
     */
    Pattern patternImgTag = Pattern.compile("<img\\b(?=\\s)(?=(?:[^>=]|='[^']*'|=\"[^\"]*\"|=[^'\"][^\\s>]*)*?\\ssrc=['\"]([^\"]*)['\"]?)(?:[^>=]|='[^']*'|=\"[^\"]*\"|=[^'\"\\s]*)*\"\\s?\\/?>");
  Pattern patternImgUrl = Pattern.compile("(https[^\\s]+(jpg|jpeg|png|tiff)\\b)");
  /**
   * Only the first img tag is examined. If it has no matching URL, or no tag is found, the result
   * is an empty string rather than null, which the caller tests with isEmpty().
   */
  public String getImageTagUrl(String content) {
    Matcher matcherImgTag = patternImgTag.matcher(content);
    if (matcherImgTag.find()) {
      String imgTag = matcherImgTag.group();

      Matcher matcherImgUrl = patternImgUrl.matcher(imgTag);
      if (matcherImgUrl.find()) {
        return matcherImgUrl.group();
      }
    }
    return "";
  }

}
