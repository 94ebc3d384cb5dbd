/*
 * Gson instance creator for FeedResponse that returns FeedResponse.FeedUnknownResponse.INSTANCE
 * whatever type Gson asks for.
 */
package app.feed.gson;

import co.dalleno.feed.data.source.remote.model.FeedResponse;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

public final class UnknownFeedResponseFactory implements InstanceCreator<FeedResponse> {


    public UnknownFeedResponseFactory() {
    }


    @Override
    public final FeedResponse createInstance(Type type) {
        return FeedResponse.FeedUnknownResponse.INSTANCE;
    }
}
