/*
 * Callback interface that receives an InquiryByUserFragment through its bindFragment method.
 */
package app.nav.args;

import show.grip.presentation.inquiry.InquiryByUserFragment;

public interface InquiryByUserCallback
{
    void bindFragment( InquiryByUserFragment fragment );
}
