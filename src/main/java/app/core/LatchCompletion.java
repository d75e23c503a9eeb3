package app.core;


import java.util.concurrent.CountDownLatch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LatchCompletion implements OnCompleteListener {
        private CountDownLatch latch;
        private LatchCompletion(){
        }
        public LatchCompletion(CountDownLatch latch){
            this.latch = latch;
        }
        @Override
        public final void onComplete(Task result) {
            this.latch.countDown();
        }
    }
