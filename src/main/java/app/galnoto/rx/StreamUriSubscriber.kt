/*
 * For each Uri it receives, loads the view model's streaming source and subscribes to it with a
 * StreamUriRequest built from that Uri and the view model.
 */
package app.galnoto.rx

import android.net.Uri
import app.stream.StreamUriRequest

internal class StreamUriSubscriber(val viewModel: GalnoToViewModel) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val source = viewModel.streamingSource.load()
        val request = StreamUriRequest(uri, viewModel)
        kN.a_2.a.k("Streaming")

        jz.a_2.a(source.subscribe(request, kN.a_2.a::c), viewModel.disposables)
    }
}
