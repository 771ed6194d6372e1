package com.minetra.smartrecognize.bean;

/**
 * One saved recognition record, a row of the recognize table. checked is the row's selection
 * state in the lists and is not stored.
 */
public class RecognizeDBBean {

    private long id;
    private String title;
    private String time;
    private String wordsResult;
    private String picPath;
    private boolean checked;

    public RecognizeDBBean(long id, String title, String time, String wordsResult, String picPath) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.wordsResult = wordsResult;
        this.picPath = picPath;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getWordsResult() {
        return wordsResult;
    }

    public String getPicPath() {
        return picPath;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
