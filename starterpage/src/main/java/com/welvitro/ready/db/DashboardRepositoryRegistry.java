package com.welvitro.ready.db;

import com.google.inject.Singleton;

/**
 * The data repositories of the dashboard's tiles; the tiles of this build read the workspace and
 * keep no data, so it holds none.
 */
@Singleton
public class DashboardRepositoryRegistry {
}
