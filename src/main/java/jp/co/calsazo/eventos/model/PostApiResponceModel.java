package jp.co.calsazo.eventos.model;

/**
 * Response of a POST whose body the app does not read.
 */
public class PostApiResponceModel {
}
