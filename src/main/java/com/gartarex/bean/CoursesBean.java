/*
 * Holds one offline course card: name, image path, a location split into province and city, a time
 * string and a numeric state.
 */
package com.gartarex.bean;

/**
 * Offline course card.
 */
public class CoursesBean {

    private String name;
    private String filePath;
    private String province;
    private String city;
    /**
     * time is plain text, and no format is enforced here.
     */
    private String time;
    /**
     * state is a primitive int that defaults to 0, and this bean gives its values no meaning.
     */
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
