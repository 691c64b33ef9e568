/*
 * Wraps ShowNetBigImgActivity.notifyView as a Runnable so it can be posted or run later on the
 * host given to create.
 */
package com.zenriren.carrieroperator;

final class ShowNetBigImgRunnable implements Runnable {
    private final ShowNetBigImgActivity host;

    private ShowNetBigImgRunnable(ShowNetBigImgActivity host) {
        this.host = host;
    }

    public static Runnable create(ShowNetBigImgActivity host) {
        return new ShowNetBigImgRunnable(host);
    }

    @Override
    public void run() {
        host.notifyView();
    }
}
