package com.welvitro.ready;

/**
 * Reminds the user to renew a licence that is about to expire; the licence service holds none, so
 * there is nothing to remind of.
 */
public class RenewalCheckService {
}
