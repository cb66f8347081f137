/*
 * Plain holder pairing an id with a count, both starting at zero.
 */
package jp.co.calsazo.eventos.model;

public class CountDataModel {
    public int id = 0;
    public int count = 0;

    private static final String TAG = CountDataModel.class.getSimpleName();
}
