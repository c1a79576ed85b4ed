/*
 * Holds one journal page: its id, owning book id, title, cover, template JSON, record date and
 * weekday, original and weather flags with weather picture and text, and two app-side flags. It
 * implements Serializable, and all its fields are primitives or Strings, so an instance can be
 * written whole by Java serialization.
 */
package com.dortanor.littlebearaccount.mvp.model.entity;

import java.io.Serializable;

public class HandAccountBean implements Serializable {
    private int id;
    /**
     * book_id links the page to its book by id only; no book object is held here.
     */
    private int book_id;
    private String title;
    private String cover;
    // template JSON of the page
    private String resource;
    // yyyy-MM-dd
    private String record_date;
    /**
     * week_day is stored apart from record_date, and nothing here derives one from the other, so
     * setting one leaves the other as it was.
     */
    private int week_day;
    private int is_original;
    private int is_weather_journal;
    private String weather_pic;
    private String weather_text;
    // select and open_square are set by the app, not sent by the server
    private boolean select;
    private boolean open_square;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getResource() {
        return resource;
    }

    /**
     * Takes the template JSON as a raw string; nothing here parses or checks it.
     */
    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public int getWeek_day() {
        return week_day;
    }

    public void setWeek_day(int week_day) {
        this.week_day = week_day;
    }

    public int getIs_original() {
        return is_original;
    }

    public void setIs_original(int is_original) {
        this.is_original = is_original;
    }

    public int getIs_weather_journal() {
        return is_weather_journal;
    }

    public void setIs_weather_journal(int is_weather_journal) {
        this.is_weather_journal = is_weather_journal;
    }

    public String getWeather_pic() {
        return weather_pic;
    }

    public void setWeather_pic(String weather_pic) {
        this.weather_pic = weather_pic;
    }

    public String getWeather_text() {
        return weather_text;
    }

    public void setWeather_text(String weather_text) {
        this.weather_text = weather_text;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select and open_square both start false on a new instance.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isOpen_square() {
        return open_square;
    }

    public void setOpen_square(boolean open_square) {
        this.open_square = open_square;
    }
}
