/*
 * Checks the browsing history kept through HistoryViewModel. Setup attaches the application
 * context provider, has the factory create the view model and clears every record, so each test
 * starts from an empty history. Tests save records with blockingAwait, read them back, and check
 * the newest-first order and the error given for a target with no record.
 */
package com.lanvovo.dashi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;
import org.robolectric.RuntimeEnvironment;

import com.lanvovo.dashi.service.collect.HistoryViewModel;
import com.lanvovo.dashi.service.collect.HistoryViewModelFactory;
import com.lanvovo.dashi.service.collect.persistence.HistoryModel;
import com.talvavan.lingjidashi.base.lib.contextprovider.ApplicationContextProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LookHistoryTest {
    private HistoryViewModel history;

    /**
     * Builds a history record under global type "fm" and function type "album", the same pair that
     * findByTarget is queried with below.
     */
    private static HistoryModel lookedAt(String targetId, String title) {
        HistoryModel model = new HistoryModel();
        model.setTargetId(targetId);
        model.setGlobalType("fm");
        model.setFuncType("album");
        model.setTitle(title);
        return model;
    }

    @Before
    public void setUp() {
        ApplicationContextProvider.attach(RuntimeEnvironment.getApplication());
        history = HistoryViewModelFactory.getInstance().create(HistoryViewModel.class);
        // Blocking until deleteAll completes keeps rows from earlier tests out of the counts and
        // order checked later.
        history.deleteAll().blockingAwait();
    }

    @Test
    public void aLookedAtItemIsKeptInLingDataBaseNewestFirst() {
        history.save(lookedAt("a1", "first")).blockingAwait();
        history.save(lookedAt("a2", "second")).blockingAwait();

        // blockingFirst takes the first list emitted; with newest first, index 0 holds "second".
        List<HistoryModel> all = history.getAll().blockingFirst();
        assertEquals(2, history.getCount());
        assertEquals("second", all.get(0).getTitle());
        assertEquals("first", history.findByTarget("fm", "album", "a1").blockingGet().getTitle());
    }

    @Test
    public void aTargetNeverLookedAtIsAnError() {
        history.save(lookedAt("a1", "first")).blockingAwait();

        // test() subscribes with a TestObserver; a missing row ends the Single with Room's
        // EmptyResultSetException instead of emitting a value.
        Throwable error = history.findByTarget("fm", "album", "missing").test().errors().get(0);
        assertTrue(error instanceof EmptyResultSetException);
    }
}
