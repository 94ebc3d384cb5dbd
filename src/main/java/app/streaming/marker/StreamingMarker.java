package app.streaming.marker;

/* 설명: 멤버가 없는 마커 인터페이스 */
public interface StreamingMarker {}
