package net.melvivio.d3o.service;

/**
 * Access tag of ServiceHandler2's constructor (the private constructor is reached through the one that
 * takes this tag; callers pass null). It has no members.
 */
public final class HandlerAccess {
    private HandlerAccess() {
    }
}
