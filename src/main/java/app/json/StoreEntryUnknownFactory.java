package app.json;

import com.google.gson.InstanceCreator;

import show.grip.data.api.responses.StoreEntryUnknownResponse;

/**
 * Hands Gson the shared INSTANCE for unknown store entries.
 */
public final class StoreEntryUnknownFactory
    implements InstanceCreator {

  @Override
  public final Object createInstance() {
    return StoreEntryUnknownResponse.INSTANCE;
  }
}
