package models;

/** A mount (car) entrance to play in the room: who entered and the animation. */
public class CarSvgaItem {
    public String userName;
    public String svgaUrl;

    public CarSvgaItem(String userName, String svgaUrl) {
        this.userName = userName;
        this.svgaUrl = svgaUrl;
    }
}
