package fenroNix.Amp;

public class TimeSpan {

		/**
		 * This field is static, so every caller shares one value. It is not the duration held by
		 * any single instance.
		 */
		public static int milliseconds;
		private int millSec;
		
		/**
		 * A single shared instance. It can still be changed through setMillsec.
		 */
		public static final TimeSpan Zero = new TimeSpan();
		
		
		public TimeSpan () {
			
		}
		
		public TimeSpan (int millSec) {
			this.millSec = millSec;
		}
		
		public int getMillsec() {
			return millSec;
		}
		public void setMillsec(int millSec) {
			this.millSec = millSec;
		}
		
		/**
		 * Stores the argument in the shared static field. The returned instance holds the
		 * argument in millSec.
		 */
		public static TimeSpan FromMilliseconds(int milliseconds) {
			TimeSpan.milliseconds = milliseconds;
			return new TimeSpan(milliseconds);
		}
		
		public Object LastElapsed() {
			return null;
		}

		/**
		 * Always returns 0, whatever millSec holds.
		 */
		public double getTotalMinutes() {
		  
		    return 0;
		}
}
