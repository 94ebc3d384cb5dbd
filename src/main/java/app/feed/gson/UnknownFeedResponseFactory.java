package app.feed.gson;

import co.dalleno.feed.data.source.remote.model.FeedResponse;

import com.google.gson.e_2;

/**
 * Gson instance creator that always returns the shared FeedUnknownResponse singleton and never
 * builds a new object.
 */
public final class UnknownFeedResponseFactory implements e_2 {


    public UnknownFeedResponseFactory() {
    }


    @Override
    public final Object a() {
        return FeedResponse.FeedUnknownResponse.INSTANCE;
    }
}
