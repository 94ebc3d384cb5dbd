package app.pririnia;

// 메서드 없는 마커 인터페이스.
public interface Marker {
}
