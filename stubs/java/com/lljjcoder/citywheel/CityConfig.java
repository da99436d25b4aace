// Stand-in for citypicker 4.x (crazyandcoder/citypicker) CityConfig: the picker's title, confirm colour and whether
// Hong Kong, Macao and Taiwan are offered. Only the province/city/district wheel type is used (and offered).
package com.lljjcoder.citywheel;

public class CityConfig {
    private String title = "选择地区";
    private String confirmTextColorStr = "#585858";
    private boolean showGAT;

    public enum WheelType {
        PRO_CITY_DIS
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getConfirmTextColorStr() {
        return confirmTextColorStr;
    }

    public void setConfirmTextColorStr(String confirmTextColorStr) {
        this.confirmTextColorStr = confirmTextColorStr;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public void setShowGAT(boolean showGAT) {
        this.showGAT = showGAT;
    }

    public static class Builder {
        public Builder setCityWheelType(WheelType wheelType) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig();
        }
    }
}
