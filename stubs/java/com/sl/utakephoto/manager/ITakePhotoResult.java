// Stand-in for UTakePhoto's ITakePhotoResult callback (library not served).
package com.sl.utakephoto.manager;

import android.net.Uri;

import com.sl.utakephoto.exception.TakeException;

import java.util.List;

public interface ITakePhotoResult {
    void takeSuccess(List<? extends Uri> uriList);

    void takeFailure(TakeException ex);

    void takeCancel();
}
