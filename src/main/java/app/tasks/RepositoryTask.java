/*
 * A catalogue check run through StreamRepository.runAsync. Mode 3 answers whether a live channel or
 * movie is adult content: flagged itself, or in a category flagged adult.
 */
package app.tasks;

import app.catalog.CatalogSearch;
import app.catalog.StreamRepository;

import com.logicyel.xtream.api.model.IBaseStream;
import com.logicyel.xtream.api.model.SimpleLiveStream;
import com.logicyel.xtream.api.model.SimpleVodStream;

import java.util.concurrent.Callable;

public final class RepositoryTask implements Callable<Boolean> {
    public final StreamRepository repository;
    public final int mode;
    public final IBaseStream stream;

    public RepositoryTask(StreamRepository repository, int mode, IBaseStream stream) {
        this.repository = repository;
        this.mode = mode;
        this.stream = stream;
    }

    @Override
    public Boolean call() {
        int adult = stream instanceof SimpleLiveStream ? ((SimpleLiveStream) stream).getIsAdult()
                : stream instanceof SimpleVodStream ? ((SimpleVodStream) stream).getIsAdult() : 0;
        return adult == 1 || (Boolean) new CatalogSearch(repository, stream.getCategoryId(), 6).call();
    }
}
