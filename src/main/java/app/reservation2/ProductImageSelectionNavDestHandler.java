/*
 * A one-method contract that receives a ProductImageSelectionNavDestFragment; each implementer
 * decides what handling it performs.
 */
package app.reservation2;

import show.grip.presentation.createreservation.ProductImageSelectionNavDestFragment;

// ProductImageSelectionNavDestFragment 를 처리하는 핸들러 인터페이스.
public interface ProductImageSelectionNavDestHandler {

    void handleProductImageSelection(ProductImageSelectionNavDestFragment fragment);
}
