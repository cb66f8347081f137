/*
 * Date helpers that test whether the current moment falls inside an optional start/end range,
 * format a period as text, and compute day boundaries. Every notion of now comes from
 * getCurrentJst, which returns Tokyo wall-clock time reinterpreted in the device zone. Range
 * checks, day boundaries and current-time strings therefore all follow Tokyo dates. The Long and
 * String range overloads convert their arguments and delegate to the Date overload, where a null
 * bound leaves that side open.
 */
package jp.co.calsazo.eventos.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import jp.co.calsazo.eventos.common.module.EVDate;

public class DateUtils
{
    /* 開催期間の区切り文字列 */
    private static final String HOLDING_PERIOD_SEPARATER = " - ";

    /**
     * システム日付が引数のデータの期間に収まっているかを調べるメソッド
     * @param    startDate    期間の開始日
     * @param    endDate        期間の終了日
     * @return    true:システム日付が期間に入っている false:システム日付が期間に入っていない
     */
    public static boolean isRangeSystemDate(Long startDate, Long endDate)
    {
        // A null Long becomes a null Date, which the Date overload treats as an unbounded side.
        Date start = startDate == null ? null : new Date(startDate);
        Date end = endDate == null ? null : new Date(endDate);
        return isRangeSystemDate(start, end);
    }

    /**
     * システム日付が引数のデータの期間に収まっているかを調べるメソッド
     * @param    startDate    期間の開始日
     * @param    endDate        期間の終了日
     * @return    true:システム日付が期間に入っている false:システム日付が期間に入っていない
     */
    public static boolean isRangeSystemDate(String startDate, String endDate)
    {
        Date start = null;
        Date end = null;
        // Text is parsed in the device's default time zone.
        SimpleDateFormat data_sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try
        {
            // A string that fails to parse is logged and left null, so it widens the range instead
            // of failing; two unparseable strings yield true.
            start = startDate == null ? null : data_sdf.parse(startDate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        try
        {
            end = endDate == null ? null : data_sdf.parse(endDate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return isRangeSystemDate(start, end);
    }

    /**
     * システム日付が引数のデータの期間に収まっているかを調べるメソッド
     * @param    startDate    期間の開始日
     * @param    endDate        期間の終了日
     * @return    true:システム日付が期間に入っている false:システム日付が期間に入っていない
     */
    public static boolean isRangeSystemDate(Date startDate, Date endDate)
    {
        // Both bounds absent means no restriction.
        if (startDate == null && endDate == null) return true;
        // システム日付の生成
        Date sysDate = new Date();
        // Now is the Tokyo-shifted value from getCurrentJst, not the raw system clock.
        sysDate.setTime(DateUtils.getCurrentJst());
        // 開始日・終了日が nullではなく、期間の外にある場合は falseを返す
        if ((startDate != null && startDate.after(sysDate)) || (endDate != null && endDate.before(sysDate)))
        {
            // Reached only when the start is strictly later or the end strictly earlier than now;
            // a bound equal to now counts as inside.
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * 開催期間表示文字列を表示用文字列を生成します
     */
    public static String displayPeriod(Long start_date, Long end_date)
    {
        // Either side may be missing: a start alone gives "start - ", an end alone gives " - end".
        StringBuilder holdingPeriodString = new StringBuilder();
        // 開始日
        if (start_date != null)
        {
            EVDate startDate = new EVDate(start_date);
            holdingPeriodString.append(startDate.displayDayString());
        }
        // 区切り
        holdingPeriodString.append(" - ");
        // 終了日
        if (end_date != null)
        {
            EVDate endDate = new EVDate(end_date);
            holdingPeriodString.append(endDate.displayDayString());
        }
        String result = holdingPeriodString.toString();
        // With neither date the builder holds only the separator, which maps to an empty string.
        if (result.equals(HOLDING_PERIOD_SEPARATER)) return "";
        return result;
    }

    /**
     * Formats the calendar day of date in the default zone, appends 23:59:59 and reparses, giving
     * the epoch millis of the day's last second without its milliseconds. Any exception, such as
     * from a null date, falls back to getCurrentJst.
     */
    public static Long getLastTime(Date date)
    {
        try
        {
            SimpleDateFormat date_sdf = new SimpleDateFormat("yyyy/MM/dd");
            String dateSt = date_sdf.format(date) + " 23:59:59";
            SimpleDateFormat datetime_sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date dateObj = datetime_sdf.parse(dateSt);
            return dateObj.getTime();
        }
        catch (Exception e)
        {
        }
        return DateUtils.getCurrentJst();
    }

    /**
     * Same approach as getLastTime but pinned to 00:00:00, giving the first millisecond of the
     * day; errors also fall back to getCurrentJst.
     */
    public static Long getFirstTime(Date date)
    {
        try
        {
            SimpleDateFormat date_sdf = new SimpleDateFormat("yyyy/MM/dd");
            String dateSt = date_sdf.format(date) + " 00:00:00";
            SimpleDateFormat datetime_sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date dateObj = datetime_sdf.parse(dateSt);
            return dateObj.getTime();
        }
        catch (Exception e)
        {
        }
        return DateUtils.getCurrentJst();
    }

    /**
     * Because the input is the Tokyo-shifted now, the day chosen is the current Tokyo date.
     */
    public static Long getTodayLastTime()
    {
        return getLastTime(new Date(getCurrentJst()));
    }

    /**
     * Parsing of the text is handed to EVDate, and its time value is returned.
     */
    public static Long getTime(String dateTime)
    {
        EVDate date = EVDate.fromJsonString(dateTime);
        return date.getTime();
    }

    /**
     * 日本標準時刻を取得する
     */
    public static long getCurrentJst()
    {
        // Formats the current instant in Asia/Tokyo and parses that text back in the default zone,
        // so the result is Tokyo wall-clock time encoded as if local. On a device set to UTC,
        // 12:00 UTC formats as 21:00 and comes back nine hours ahead of the real instant; in a
        // Tokyo-zoned device the value equals the real time.
        try
        {
            Date d = new Date();
            TimeZone tz = TimeZone.getTimeZone("Asia/Tokyo");
            SimpleDateFormat sdf_convert = new SimpleDateFormat("y/MM/dd H:mm:ss.SSS");
            sdf_convert.setTimeZone(tz);
            String jpn_datetime = sdf_convert.format(d);
            SimpleDateFormat sdf = new SimpleDateFormat("y/MM/dd H:mm:ss.SSS");
            Date date = sdf.parse(jpn_datetime);
            return date.getTime();
        }
        catch (Exception ex)
        {

        }
        // Used only if formatting or parsing throws.
        return System.currentTimeMillis();
    }

    /**
     * 現在の日時文字列を取得する
     * 2017-07-18 18:30:00 (JST)
     */
    public static String getCurrentJstString()
    {
        // Produces text like the example above, in 24-hour form.
        return getCurrentJstString("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 現在の日時文字列を取得する
     */
    public static String getCurrentJstString(String format)
    {
        // Formatting the shifted time in the default zone prints Tokyo wall-clock fields.
        final SimpleDateFormat sf = new SimpleDateFormat(format);
        final String ret = sf.format(new Date(getCurrentJst())).toString();
        return ret;
    }
}
