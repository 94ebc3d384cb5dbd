package co.dalleno.common.ui.model;

/**
 * Size variants of the image server: the postfix appended to an image url asks for the image
 * fitted ("f", width and height) or scaled to a width ("w"). NONE and UNKNOWN leave the url as is.
 */
public enum ImageType {
    NONE(""),
    UNKNOWN(""),
    F_W50_H50("?type=f50_50"),
    F_W130_H130("?type=f130_130"),
    F_W250_H250("?type=f250_250"),
    F_W270_H405("?type=f270_405"),
    F_W360_H540("?type=f360_540"),
    F_W450_H675("?type=f450_675"),
    F_W670_H670("?type=f670_670"),
    F_W750_H750("?type=f750_750"),
    F_W750_H1125("?type=f750_1125"),
    W_W560("?type=w560");

    private final String postfix;

    ImageType(String postfix) {
        this.postfix = postfix;
    }

    public final String getPostfix() {
        return postfix;
    }
}
