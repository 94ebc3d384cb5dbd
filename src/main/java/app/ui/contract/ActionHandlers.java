package app.ui.contract;

/**
 * Callbacks with no arguments, one per user action. Implementations get no context beyond the call
 * itself.
 */
public interface ActionHandlers {
   void onBack();

   void onRetry();

   void onNext();

   void onPrevious();

   void onSave();

   void onCancel();

   void onDelete();

   void onShare();

   void onOpen();

   void onClose();
}
